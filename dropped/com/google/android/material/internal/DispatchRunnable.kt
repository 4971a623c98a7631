// Lines dropped from src/main/java/com/google/android/material/internal/DispatchRunnable.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 10
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState


// @ 60
                LoadModuleDecoratorTimeout.a(this.target as LoadOperationState)
