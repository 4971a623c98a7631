// Lines dropped from src/main/java/app/backup2/SwitchRunnable.java (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.room.QueryInterceptorStatement;

import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


// @ 15
import io.legado.app.utils.viewbindingdelegate.ViewBindingProperty;

import theme.Flags;

// @ 36
            case 0:
                ((com.facebook.b_2) target).a();
                return;

// @ 42
            case 2:
                /**
                 * Each case casts target to the type that case expects and returns at once, so a
                 * target of another type makes the cast throw ClassCastException rather than
                 * reaching a different case.
                 */
                DefaultAnalyticsCollector.Q((DefaultAnalyticsCollector) target);
                return;
            case 3:
                QueryInterceptorStatement.f((QueryInterceptorStatement) target);
                return;
            case 4:
                InputConfirmPopupView inputConfirmPopupView = (InputConfirmPopupView) target;
                /**
                 * Nothing changes until x has a positive measured width; both bitmaps are then
                 * built from that same width, the default one with a fixed colour and the focused
                 * one with Flags.accentColor.
                 */
                if (inputConfirmPopupView.x.getMeasuredWidth() > 0) {
                    BitmapDrawable defaultDrawable = com.lxj.xpopup.util.f.b(inputConfirmPopupView.getContext(), inputConfirmPopupView.x.getMeasuredWidth(), Color.parseColor("#888888"));
                    BitmapDrawable focusedDrawable = com.lxj.xpopup.util.f.b(inputConfirmPopupView.getContext(), inputConfirmPopupView.x.getMeasuredWidth(), Flags.accentColor);
                    View view = inputConfirmPopupView.x;
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    // StateListDrawable uses the first entry whose state set matches, and the
                    // empty set matches every state, so the fallback must be added last or it
                    // would hide the entry above it.
                    stateListDrawable.addState(new int[]{16842908}, focusedDrawable);
                    stateListDrawable.addState(new int[0], defaultDrawable);
                    view.setBackgroundDrawable(stateListDrawable);
                    return;
                }
                return;
            case 5:
                ((ViewBindingProperty) target).viewBinding = null;
                return;
            /**
             * Any case value not listed lands here and treats target as a SmartRefreshLayout.
             */
            default:
                ((SmartRefreshLayout) target).j(2000, false);
                return;
