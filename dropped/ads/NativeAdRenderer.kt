// Lines dropped from src/main/java/ads/NativeAdRenderer.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 12
import com.google.android.gms.internal.ads.y00
