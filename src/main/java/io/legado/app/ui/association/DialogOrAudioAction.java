/*
 * Runs one of two UI actions chosen by the int code fixed at construction. Code 0 closes a loading
 * dialog and then a TXT table-of-contents rule import dialog; any other code asks an audio book
 * screen to play a book. It returns Kotlin's Unit, so Kotlin callers can use it as a no-argument
 * lambda.
 */
package io.legado.app.ui.association;

import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity;
import io.legado.app.ui.widget.dialog.LoadingDialog;

public final class DialogOrAudioAction implements kotlin.jvm.functions.Function0<Object> {
    public final int type;
    public final Object target;
    public final Object argument;

    public DialogOrAudioAction(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Object argument = this.argument;
        Object target = this.target;
        // Only 0 is special: any other value, negatives included, takes the play branch, where
        // target must be an AudioBookInfoActivity and argument a Book or the casts throw.
        switch (this.type) {
            case 0:
                ((LoadingDialog) target).dismiss();
                ((ImportTxtTocRuleDialog) argument).dismissAllowingStateLoss();
                break;
            default:
                ((AudioBookInfoActivity) target).playBook((Book) argument);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
