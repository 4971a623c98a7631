// Lines dropped from src/main/java/io/legado/app/ui/book/changesource/TargetFilterPredicate.java (a
// third-party library's branch: commons-lang3's MethodUtils name-matching lambda,
// which the library does not expose), in their first-commit order; kept here, out of the build.
// "@ N" is the first-commit line.

// @ 5
import java.lang.reflect.Method;

// @ 8
import org.apache.commons.lang3.reflect.MethodUtils;

// @ 21
        // Type 0: target is a FilterFunction that must return a non-null Boolean. Otherwise:
        // target is a String and each tested item must be a Method.

// @ 24
            case 0:

// @ 27
                return MethodUtils.g((String) this.target, (Method) item);
