// Lines dropped from src/main/java/androidx/activity/b_2.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 34
        // Types outside 0 to 10 fall to the last branch.

// @ 37
            1 -> DownloadHelper.g(target as DownloadHelper)
            2 -> AutoCloser.b(target as AutoCloser)
            3 -> QueryInterceptorStatement.g(target as QueryInterceptorStatement)
            4 -> (target as l0_2).c()
            5 -> {
                val view: View = target as EditText
                view.requestFocus()
                // The posted action runs on a later pass of the view's message queue, after the
                // focus request.
                view.post(s(view, 0))
            }

            6 -> {
                val searchView = target as SearchView
                val editText: View = searchView.j
                if (editText.requestFocus()) {
                    // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED; it is sent only when focus was
                    // granted.
                    editText.sendAccessibilityEvent(8)
                }
                if (searchView.z) {
                    val controller: WindowInsetsControllerCompat? = ViewCompat.getWindowInsetsController(editText)
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.ime())
                        // Returning here skips the InputMethodManager path, which is used only
                        // when z is false or no controller exists.
                        return
                    }
                }
                // A missing service throws NullPointerException here. Flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                ContextCompat.getSystemService(editText.context, InputMethodManager::class.java)!!
                    .showSoftInput(editText, 1)
            }

            7 -> (target as d).a()
