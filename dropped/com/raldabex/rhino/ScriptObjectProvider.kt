// Lines dropped from src/main/java/com/raldabex/rhino/ScriptObjectProvider.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 17
import reflect.TypeToken
import streams.StreamUtils

// @ 71
            0 -> RhinoClassShutter.createDefault()
