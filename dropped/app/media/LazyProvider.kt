// Lines dropped from src/main/java/app/media/LazyProvider.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 8
import com.facebook.imagepipeline.producers.b1_2
import com.facebook.imagepipeline.producers.p0_2


// @ 14
import io.legado.app.data.entities.RssStar

// @ 53
            0 -> {
                Tracing.isTracing()
                b1_2(
                    (instance as ProducerFactory).lazyProducer.value as p0_2, instance.producerQueue
                )
            }

// @ 69
            2 -> {
                RssStar.initLazy(instance as RssStar)
            }
