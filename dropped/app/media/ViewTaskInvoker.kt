// Lines dropped from src/main/java/app/media/ViewTaskInvoker.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 10
import com.facebook.imagepipeline.producers.b1_2

// @ 27
import trace.Tracer

// @ 37
        0 -> run {
            val factory = target as ProducerFactory
            Tracer.check()
            b1_2(factory.wrapProducer(factory.config.createProducer()), factory.producerQueue)
        }
