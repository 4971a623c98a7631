// Lines dropped from src/main/java/app/media/UiTaskInvoker.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 10
import com.facebook.imagepipeline.producers.a1_2

// @ 20
import io.legado.app.ui.book.audio.NewAudioPlayActivity

// @ 51
        0 -> run {
            val factory = target as ProducerFactory
            Tracer.check()
            val producer = factory.baseProducer()
            a1_2(producer)
        }

// @ 111
        4 -> NewAudioPlayActivity.lazyInit(target as NewAudioPlayActivity)
