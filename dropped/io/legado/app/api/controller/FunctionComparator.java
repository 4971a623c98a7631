// Lines dropped from src/main/java/io/legado/app/api/controller/FunctionComparator.java (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import io.legado.app.data.dao.ReplaceRuleDao;

