// Lines dropped from src/main/java/app/media/UiCallbackInvoker.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.content.ContentResolver

// @ 6
import com.facebook.imagepipeline.producers.LocalExifThumbnailProducer
import com.facebook.imagepipeline.producers.f0_2
import com.facebook.imagepipeline.producers.f1_2
import com.facebook.imagepipeline.producers.g0_2

// @ 39
        0 -> run {
            // Branch 0 casts the target to ProducerKeyFetcher and returns what its cacheFactory
            // builds from its cacheConfig. A target of any other type throws ClassCastException
            // before anything is built.
            val fetcher = target as ProducerKeyFetcher
            fetcher.cacheFactory.create(fetcher.cacheConfig)
        }
        1 -> run {
            val factory = target as ProducerFactory
            val context = factory.config
            val ioExecutor: ExecutorService = context.executorSupplier.forLocalStorageRead()
            val resolver: ContentResolver = context.contentResolver
            val byteBufferFactory = context.bufferFactory
            val executors = context.executorSupplier
            // createLocalSequence receives an f0_2 built from the local-storage-read executor, the
            // buffer factory and the resolver, plus an array of two f1_2 entries. All three share
            // that one buffer factory, and the supplier is asked for a local-storage-read executor
            // again for the g0_2 entry.
            factory.createLocalSequence(
                f0_2(ioExecutor, byteBufferFactory, resolver),
                arrayOf<f1_2>(
                    g0_2(executors.forLocalStorageRead(), byteBufferFactory),
                    LocalExifThumbnailProducer(executors.forThumbnail(), byteBufferFactory, context.contentResolver)
                )
            )
        }
