/*
 * Finds a resume position in milliseconds for a video, or -1 when none applies. The entry point
 * starts up to three lookups at the same time on the IO dispatcher: a backend request and two
 * reads of stored progress. It then waits for all of them and checks results in that fixed order,
 * so a usable backend value wins. Any thrown error, including a failed range check, becomes -1
 * through the outer runCatching.
 */
package com.easefun.polyvsdk.video.keepplay

import androidx.annotation.WorkerThread
import com.easefun.polyvsdk.PolyvSDKClient
import com.easefun.polyvsdk.net.keepplay.KeepPlayApiFactory
import com.easefun.polyvsdk.vo.PolyvVideoVO
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

object KeepPlayDuration {
    @WorkerThread
    fun fetchKeepPlayDuration(
        vo: PolyvVideoVO?,
        fileKey: String?,
        sessionId: String?,
        pathKey: String?,
        shouldRequestBackend: Boolean,
        readPersistedProgress: Boolean
    ): Long {
        return runCatching {
            runBlocking {
                val checks = mutableListOf<Deferred<Long?>>()
                if (shouldRequestBackend) {
                    checks += async(Dispatchers.IO) { requestKeepPlayDuration(vo, fileKey, sessionId) }
                }
                if (readPersistedProgress) {
                    checks += async(Dispatchers.IO) { loadVideoProgress(fileKey) }
                    checks += async(Dispatchers.IO) { loadPathProgress(pathKey) }
                }
                // The first non-negative candidate is taken; it must lie more than 10s away from both ends of the video.
                val resolved = checks.map { it.await() }.firstOrNull { it != null && it >= 0L } ?: return@runBlocking -1L
                // require throws IllegalArgumentException, which getOrElse turns into -1; for
                // example, 10000 fails and 10001 passes.
                require(resolved > MIN_VALID_DURATION_MS)
                if (vo != null) {
                    // For a 100000 ms video, only values from 10001 to 89999 pass.
                    require(resolved < vo.duration2Millisecond - MIN_VALID_DURATION_MS)
                }
                resolved
            }
        }.getOrElse { -1L }
    }

    private suspend fun requestKeepPlayDuration(
        vo: PolyvVideoVO?,
        fileKey: String?,
        sessionId: String?
    ): Long? {
        if (vo == null || !vo.isKeepPlay || sessionId.isNullOrBlank()) {
            return null
        }
        // The client id is the text before the first underscore, so "abc_2" gives "abc"; a key
        // with no underscore is used whole.
        val clientId = fileKey?.substringBefore("_") ?: return null
        return runCatching {
            // A response slower than three seconds, or any failure, yields null so that stored
            // progress can be used instead.
            withTimeoutOrNull(BACKEND_REQUEST_TIMEOUT) {
                KeepPlayApiFactory.create()
                    .fetchDuration(clientId, sessionId)
                    ?.durationMillis
                    ?.milliseconds
                    ?.inWholeMilliseconds
            }
        }.getOrNull()
    }

    private suspend fun loadPathProgress(pathKey: String?): Long? {
        pathKey ?: return null
        // A missing key or a missing stored record yields null.
        return PolyvSDKClient.getInstance().pathProgressService.getPathProgress(pathKey)?.progress?.toLong()
    }

    private suspend fun loadVideoProgress(fileKey: String?): Long? {
        fileKey ?: return null
        return PolyvSDKClient.getInstance().videoProgressService.getVideoProgress(fileKey)?.progress?.toLong()
    }

    private val BACKEND_REQUEST_TIMEOUT = 3.seconds
    private val MIN_VALID_DURATION_MS = 10.seconds.inWholeMilliseconds
}
