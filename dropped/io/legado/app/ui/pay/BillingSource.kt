// Lines dropped from src/main/java/io/legado/app/ui/pay/BillingSource.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 42
import java.math.BigDecimal
