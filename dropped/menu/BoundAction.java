// Lines dropped from src/main/java/menu/BoundAction.java (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.os.Trace;

// @ 10
import chapters.BookChapter2;

import components.ComponentContainer;
import components.ComponentInfo;
import components.ComponentRegistry;

import holders.BookSourceHolder;


// @ 22
import org.apache.commons.lang3.Functions;

import tasks.Tasks;


// @ 39
    @Override // components.ComponentRegistry
    public Object create(ComponentContainer componentContainer) {
        // For create, owner is the trace section name and value is the wrapped component, as set
        // up by ComponentCollector.
        String str = (String) this.owner;
        ComponentInfo componentInfo = (ComponentInfo) this.value;
        try {
            Trace.beginSection(str);
            return componentInfo.factory.create(componentContainer);
        } finally {
            Trace.endSection();
        }
    }


// @ 74

    @Override // tasks.Tasks.TaskCallback
    public Object execute() {
        return ((BookSourceHolder) this.owner).store.load((BookChapter2) this.value);
    }

    @Override // org.apache.commons.lang3.Functions.FailableRunnable
    public void run() {
        // Functions.accept passes value to the consumer and rethrows any checked exception as
        // unchecked.
        Functions.accept((Functions.FailableConsumer) this.owner, this.value);
    }
