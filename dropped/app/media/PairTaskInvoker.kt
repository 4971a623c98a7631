// Lines dropped from src/main/java/app/media/PairTaskInvoker.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import cache.BufferedDiskCache

// @ 22
        0 -> run {
            val holder = first as DiskCacheProvider
            val fetcher = second as ProducerKeyFetcher
            // Reading the Lazy's value creates the disk cache on first use. The cast then requires
            // it to be a com.facebook.cache.disk.f.
            val fileCache = (holder.diskCache as Lazy<*>).value as com.facebook.cache.disk.f
            val poolFactory = fetcher.poolFactory
            // Reads and writes run on separate executors from the same supplier.
            BufferedDiskCache(
                fileCache,
                poolFactory.getPooledByteBufferFactory(fetcher.bufferType),
                poolFactory.getPooledByteStreams(),
                fetcher.executorSupplier.forLocalStorageRead(),
                fetcher.executorSupplier.forLocalStorageWrite(),
                fetcher.statsTracker
            )
        }
