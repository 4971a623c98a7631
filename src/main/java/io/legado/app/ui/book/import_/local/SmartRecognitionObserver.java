/*
 * Feeds each new value of an observed LiveData into the fragment's adapter: the value is cast to
 * List and passed to setItems, so the rows follow the latest emission.
 */
package io.legado.app.ui.book.import_.local;

import androidx.lifecycle.Observer;

import java.util.List;

public final class SmartRecognitionObserver implements Observer {
    public final SmartRecognitionFragment fragment;

    public SmartRecognitionObserver(SmartRecognitionFragment smartRecognitionFragment) {
        this.fragment = smartRecognitionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not a List throws ClassCastException here, while null passes the cast
        // and reaches setItems as null.
        List it = (List) obj;
        SmartRecognitionFragment this$0 = this.fragment;
        this$0.getAdapter().setItems(it);
    }
}
