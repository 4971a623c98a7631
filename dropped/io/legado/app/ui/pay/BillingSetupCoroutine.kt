// Lines dropped from src/main/java/io/legado/app/ui/pay/BillingSetupCoroutine.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.os.Bundle
import callback.ProductDetailsCallback
import com.android.billingclient.api.b0_2
import com.android.billingclient.api.c0_2
import com.android.billingclient.api.m0_2
import com.android.billingclient.api.o0_2
import com.android.billingclient.api.s
import com.android.billingclient.api.v
import com.android.billingclient.api.x0_2
import com.google.android.gms.internal.play_billing.h_2
