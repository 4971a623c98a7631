/*
 * Implements the ViewBinding interface with only a getRoot method and no view fields, constructor
 * or factory methods.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChapterEndRewardContinueDialogBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
