/*
 * Handles two activity results. Kind 4 reloads the book shown in a BookInfoActivity after a
 * successful result. Kind 5 starts a restore from the file URI picked for a BackupConfigFragment.
 * Other kinds do nothing. Target is cast only inside its case, so a mismatched target fails there.
 */
package app.backup2;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;


import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;
import io.legado.app.help.config.AppConfig;
import io.legado.app.help.coroutine.Coroutine;
import io.legado.app.ui.book.import_.BaseImportBookActivity;
import io.legado.app.ui.book.info.BookInfoActivity;
import io.legado.app.ui.config.BackupConfigFragment;
import io.legado.app.ui.config.CancelCoroutineListener;
import io.legado.app.ui.file.HandleFileContract;

/**
 * Activity-result callback; kind picks the screen whose result it handles, and target must be that
 * screen.
 */
public final class CrashlyticsInitializer implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public CrashlyticsInitializer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 4: {
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; any other result code leaves the book data unchanged.
                if (activityResult.getResultCode() == -1) {
                    MutableLiveData<Book> mutableLiveData = ((BookInfoActivity) obj2).getViewModel().bookData;
                    Book book = mutableLiveData.getValue();
                    // The book is fetched again from the database by its URL. If none was shown or
                    // the database has none, nothing is posted.
                    if (book != null && (book = AppDatabaseKt.getAppDb().getBookDao().getBook(book.getBookUrl())) != null) {
                        mutableLiveData.postValue(book);
                        break;
                    }
                }
                break;
            }
            case 5: {
                Uri uri = ((HandleFileContract.FileResult) obj).uri;
                if (uri != null) {
                    BackupConfigFragment backupConfigFragment = (BackupConfigFragment) obj2;
                    backupConfigFragment.getWaitDialog().setText("恢复中…");
                    backupConfigFragment.getWaitDialog().show();
                    Coroutine<Integer> coroutine = backupConfigFragment.restore(uri);
                    // The dialog's cancel is tied to the coroutine that restore returns.
                    backupConfigFragment.getWaitDialog().setOnCancelListener(new CancelCoroutineListener(coroutine));
                    break;
                }
                break;
            }
        }
    }
}
