// Lines dropped from src/main/java/io/legado/app/ui/book/import_/local/SmartRecognitionObserver.java (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 7
import kotlin.reflect.KProperty;
// @ 23
        KProperty<Object>[] kPropertyArr = SmartRecognitionFragment.$$delegatedProperties;
