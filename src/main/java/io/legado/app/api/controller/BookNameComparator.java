/*
 * Wraps BookUtils.compareNames as a Kotlin two-argument function. Type 0 compares two Book objects
 * by their names, and any other type compares the arguments directly as strings.
 */
package io.legado.app.api.controller;

import io.legado.app.data.entities.Book;
import io.legado.app.utils.BookUtils;

public final class BookNameComparator implements kotlin.jvm.functions.Function2 {
    public final int type;
    
    public BookNameComparator(int type) {
        this.type = type;
    }
    
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.type) {
            case 0:

                Book b1 = (Book) first;
                Book b2 = (Book) second;

                return BookUtils.compareNames(b1.getName(), b2.getName());

            default:
                // Non-zero types cast both arguments to String, so passing Book objects here
                // throws ClassCastException.
                return BookUtils.compareNames((String) first, (String) second);
        }
    }
}
