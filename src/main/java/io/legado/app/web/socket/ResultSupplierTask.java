/*
 * A deferred call whose mode, fixed at construction, picks the result. Mode 0 runs the debug task
 * of the target socket on text, which must then be a String, starting from startIndex. Every other
 * mode returns the first Regex match at or after startIndex, or null if there is none.
 */
package io.legado.app.web.socket;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class ResultSupplierTask implements Function0 {
    public final CharSequence text;
    public final int startIndex;
    public final int mode;
    public final Object target;

    public ResultSupplierTask(CharSequence text, int startIndex, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.text = text;
        this.startIndex = startIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return BookSourceDebugWebSocket.runDebugTask((BookSourceDebugWebSocket) this.target, (String) this.text, this.startIndex);
            default:
                // Any other mode requires target to be a Regex.
                return ((Regex) this.target).find(this.text, this.startIndex);
        }
    }
}
