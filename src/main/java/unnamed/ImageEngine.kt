/*
 * Turns an image request into a result by mapping its data, looking it up in a memory cache
 * through listPair, and otherwise fetching and decoding it. executeRequest drives the path:
 * mappers rewrite the data, a cache hit returns early, and a miss runs load, which calls
 * fetchWithFetchers and then decodeWithDecoders for SourceResult outcomes. Both loops walk factory
 * lists from a moving index, so a component that yields null passes its turn to the next one.
 * Running out of factories reports unsupported data and returns null. Any failure other than
 * cancellation becomes an error result.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

/**
 * Runs an [ImageRequest] through mappers, the memory cache, fetchers and decoders.
 */
public class ImageEngine(
    public val identityApi: ImageLoaderCore,
    public val requestFactory: EngineCallbacks,
    public val gservicesReaderProvider: RequestService,
) {
    public val listPair: ListPair = ListPair(identityApi, gservicesReaderProvider)

    public suspend fun decodeWithDecoders(
        source: SourceResult,
        options: ComponentRegistry,
        request: ImageRequest,
        data: Any,
        size: RequestOptions,
        eventListener: EventListener,
    ): ExecuteResult? {
        // Decoder factories are not filtered by type, so each one is tried in order. With three
        // factories whose decoders all return null, searchIndex reaches 3 and the call reports
        // unsupported data.
        var searchIndex = 0
        var decodeResult: DecodeResult?
        do {
            val factories = options.decoderFactories
            val next = if (searchIndex < factories.size) {
                val factory = factories[searchIndex]
                // Every decoder reads the same source and options, but it takes its concurrency
                // limit from its own factory's semaphore.
                Pair(SourceDecoder(source.imageSource, size, factory.semaphore), searchIndex)
            } else {
                null
            }
            if (next == null) {
                Failures.unsupported(data, "Unable to create a decoder that supports: ")
                return null
            }
            val decoder = next.first
            searchIndex = next.second + 1
            decodeResult = decoder()
        } while (decodeResult == null)

        // Only file-backed sources carry a disk cache key; for any other source the result gets
        // null.
        val fileSource = source.imageSource as? FileBackedSource
        return ExecuteResult(
            decodeResult.drawable,
            decodeResult.isSampled,
            source.dataSource,
            fileSource?.diskCacheKey,
        )
    }

    public suspend fun load(
        request: ImageRequest,
        data: Any,
        size: RequestOptions,
        listener: EventListener,
    ): ExecuteResult? {
        var options = size
        val components = identityApi.components
        // Declared outside try so that finally can still close the fetched source when decoding
        // throws.
        var fetchResult: FetchResult? = null
        val executeResult = try {
            options = gservicesReaderProvider.prepareOptions(options)
            fetchResult = fetchWithFetchers(components, request, data, options, listener)
            when (val result = fetchResult) {
                is SourceResult -> withContext(request.decodeContext) {
                    decodeWithDecoders(result, components, request, data, options, listener)
                }
                is DrawableResult -> ExecuteResult(result.drawable, result.isSampled, result.dataSource, null)
                else -> throw NoWhenBranchMatchedException()
            }
        } finally {
            // The fetched source is no longer needed once decoding is over or has failed.
            (fetchResult as? SourceResult)?.let { ImageUtils.close(it.imageSource) }
        }

        // Only bitmap drawables get prepareToDraw, which lets the platform ready the bitmap for
        // drawing before it is first shown.
        val drawable = executeResult?.drawable as? BitmapDrawable
        drawable?.bitmap?.prepareToDraw()
        return executeResult
    }

    public suspend fun fetchWithFetchers(
        options: ComponentRegistry,
        request: ImageRequest,
        data: Any,
        size: RequestOptions,
        listener: EventListener,
    ): FetchResult? {
        var searchIndex = 0
        var fetchResult: FetchResult?
        do {
            val factories = options.fetcherFactories
            var next: Pair<Fetcher, Int>? = null
            // Factories whose type does not accept the data's class, or that create no fetcher,
            // are skipped by advancing searchIndex.
            while (searchIndex < factories.size) {
                val (factory, type) = factories[searchIndex]
                if (type.isAssignableFrom(data.javaClass)) {
                    val fetcher = factory.create(data, size)
                    if (fetcher != null) {
                        next = Pair(fetcher, searchIndex)
                        break
                    }
                }
                searchIndex++
            }
            if (next == null) {
                Failures.unsupported(data, "Unable to create a fetcher that supports: ")
                return null
            }
            val fetcher = next.first
            // Resuming after the chosen factory keeps a fetcher whose fetch returned null from
            // being retried.
            searchIndex = next.second + 1
            fetchResult = fetcher.fetch()
        } while (fetchResult == null)
        return fetchResult
    }

    public suspend fun executeRequest(chain: InterceptorChain): Any? {
        try {
            val request = chain.request
            var data = request.data
            val requestSize = chain.size
            val listener = chain.eventListener
            val size = gservicesReaderProvider.createOptions(request, requestSize)
            // The scale comes from the options built before mapping and is used for the cache
            // lookup.
            val scale = size.scale
            val mappers = identityApi.components.mappers
            // Mappers run in list order, and each one sees the previous mapper's output, so a
            // String mapped to another type can match a later mapper registered for that type. A
            // null mapping leaves the data unchanged.
            for (index in mappers.indices) {
                val (mapper, type) = mappers[index]
                if (type.isAssignableFrom(data.javaClass)) {
                    val mapped = mapper.map(data, size)
                    if (mapped != null) {
                        data = mapped
                    }
                }
            }

            val cacheKey = listPair.newCacheKey(request, data, size, listener)
            // Without a key there is no lookup, but the null key is still passed on to toResult.
            val cacheValue = if (cacheKey != null) {
                listPair.getCacheValue(request, cacheKey, requestSize, scale)
            } else {
                null
            }
            if (cacheValue != null) {
                return ListPair.newResult(chain, request, cacheKey, cacheValue)
            }

            // Loading runs on fetchContext, and load switches to decodeContext only for
            // SourceResult decoding.
            return withContext(request.fetchContext) {
                val result = load(request, data, size, listener)
                listPair.toResult(chain, request, cacheKey, result)
            }
        } catch (throwable: Throwable) {
            // Rethrowing lets coroutine cancellation propagate instead of turning it into an error
            // result.
            if (throwable is CancellationException) throw throwable
            return RequestService.errorResult(chain.request, throwable)
        }
    }
}
