/*
 * Holds popup option flags; the Boolean fields may also be null, unlike the primitive ones.
 */
package dialog2;

public final class PopupConfig {
    public Boolean animated;
    public Boolean blurEnabled;
    public boolean cancelable;
    public boolean fullScreen;
    public boolean keyboardAdjust;
    public boolean outsideTouchable;
    public Boolean shadowEnabled;
}
