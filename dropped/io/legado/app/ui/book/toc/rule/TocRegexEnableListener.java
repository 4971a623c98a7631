// Lines dropped from src/main/java/io/legado/app/ui/book/toc/rule/TocRegexEnableListener.java (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 10
import kotlin.reflect.KProperty;

// @ 28
        int stableFlag = TxtTocRuleDialog.TocRegexAdapter.stableFlag;

// @ 37
                KProperty<Object>[] kPropertyArr = TxtTocRuleDialog.$$delegatedProperties;
