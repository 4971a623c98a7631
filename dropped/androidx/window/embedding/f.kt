// Lines dropped from src/main/java/androidx/window/embedding/f.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 64
            0 ->
                {
                    @Suppress("UNCHECKED_CAST")
                    val splits = payload as ArrayList<SplitInfo>
                    ExtensionEmbeddingBackend.SplitListenerWrapper.a(target as ExtensionEmbeddingBackend.SplitListenerWrapper, splits)
                }
            1 ->
                {
                    val urlEv = target as View
                    val suggestHandler = payload as InputViewTracker
                    // Skips the work once the guard has flagged InputViewTracker, and reports any
                    // throwable to the guard instead of letting it escape run().
                    if (!ClassSafetyGuard.isCrashing(InputViewTracker::class.java)) {
                        try {
                            // Only EditText views are tracked; any other View is ignored.
                            if (urlEv is EditText) {
                                suggestHandler.track(urlEv)
                            }
                        } catch (e: Throwable) {
                            ClassSafetyGuard.handleThrowable(InputViewTracker::class.java, e)
                        }
                    }
                }
            2 ->
                {
                    val applicationId = target as String
                    // The event may be null and is passed on unchanged.
                    val event = payload as AppEvent?
                    if (!ClassSafetyGuard.isCrashing(com.facebook.appevents.gps.ara.a_2::class.java)) {
                        try {
                            com.facebook.appevents.gps.ara.a_2.a.c(applicationId, event)
                        } catch (e: Throwable) {
                            ClassSafetyGuard.handleThrowable(com.facebook.appevents.gps.ara.a_2::class.java, e)
                        }
                    }
                }
            3 ->
                {
                    with(target as com.google.android.material.datepicker.d) {
                        val context = a.context
                        // The error text is three lines joined with '\n': the generic error, the
                        // expected format, and today's date in that format.
                        val errorString = context.getString(R.string.mtrl_picker_invalid_format)
                        val useFormatString =
                            String.format(
                                context.getString(R.string.mtrl_picker_invalid_format_use),
                                (payload as String).replace(' ', '\u00a0')
                            )
                        val exampleFormatString =
                            String.format(
                                context.getString(R.string.mtrl_picker_invalid_format_example),
                                c.format(Date(b0_2.f().timeInMillis))
                                    .replace(' ', '\u00a0')
                            )
                        a.error =
                            "$errorString\n" + "$useFormatString\n" + exampleFormatString
                        a()
                    }
                }
            4 ->
                {
                    val commonInitAwaitingGetHeaderBiddingToken = target as CommonInitAwaitingGetHeaderBiddingToken
                    CommonInitAwaitingGetHeaderBiddingToken.a(commonInitAwaitingGetHeaderBiddingToken, payload as String?)
                }
            5 ->
                {
                    ShowOperationState.b(target as ShowOperationState, payload as String?)
                }
            6 ->
                {
                    (target as ValueStore).put(payload as String?, false)
                }

// @ 359
            }
