/*
 * Scans the SDK download directory for .key files on a background coroutine. For each one with no
 * non-empty .checksums file beside it, it asks the native player for migrated playlist text and
 * writes that text to the .checksums file. startMigration launches one run at a time, and the run
 * reports the migrated names to the optional callback. The shared writeFailed flag decides whether
 * a persistent flag is set so later runs return at once.
 */
package com.easefun.polyvsdk.migration

import com.easefun.polyv.mediasdk.jni.PLVPlayerNative
import com.easefun.polyvsdk.PolyvSDKClient
import com.easefun.polyvsdk.log.PolyvCommonLog
import com.easefun.polyvsdk.util.PolyvDownloadDirUtil
import java.io.File
import java.nio.charset.Charset
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import okio.buffer
import okio.sink

/**
 * PLV视频版本迁移相关操作
 * */
object LocalVideoMigrate {

    private val TAG = LocalVideoMigrate::class.java.simpleName
    /**
     * Once this holds true, every later run exits at its start, even if new key files appear
     * afterwards.
     */
    private val flag = MigrateFlag("plv_local_video_migrate_flag_2_19")

    private class LogExceptionHandler(key: CoroutineContext.Key<*>): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only prints the stack trace, so a failed run ends silently and a later
            // startMigration can try again.
            exception.printStackTrace()
        }
    }

    interface MigrateCallback {
        fun onMigrated(migrated: List<String>)
    }

    private var migrateJob: Job? = null

    @Volatile
    private var writeFailed = false

    /**
     * 开始版本迁移，可多次调用，会忽略已迁移的部分。
     */
    @JvmOverloads
    @JvmStatic
    fun startMigration(secretKey: String, callback: MigrateCallback? = null) {
        // A call while a run is still active returns without starting a second run.
        if (migrateJob?.isActive == true) {
            return
        }
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob(null) + LogExceptionHandler(CoroutineExceptionHandler))
        migrateJob = scope.launch {
            migrateLocalVideos(secretKey, null, callback)
        }
    }

    private suspend fun migrateLocalVideos(secretKey: String, filterVid: String?, callback: MigrateCallback?) = coroutineScope {
        // 已经迁移过了，就忽略
        if (flag.get() == true) {
            return@coroutineScope
        }

        // 本地视频下载目录无效
        val downloadDir = PolyvSDKClient.getInstance().downloadDir ?: return@coroutineScope

        // For example "abc_1" gives "abc". From startMigration this is null, so every key file
        // qualifies.
        val vid = filterVid?.substringBefore("_")

         // 获取所有子目录
        val localVideoDirs = PolyvDownloadDirUtil.mergeSubDir(downloadDir)

        val keyFiles = mutableListOf<File>()
        localVideoDirs.forEach { targetDir ->

            // 获取本地视频目录下所有文件
            keyFiles.addAll(targetDir.walkTopDown().distinct())
        }

        // Reset before the pass, so a failure from an earlier run does not keep the flag unset.
        writeFailed = false

        // 过滤出未迁移到2.19版本的key文件
        val filterKeyList = keyFiles.asSequence().filter { keyFile ->
            return@filter keyFile.extension == "key"
        }.distinctBy {
            // A file reached through more than one merged directory is migrated and reported once.
            it.absolutePath
        }.filter { keyFile ->
            vid == null || keyFile.name.startsWith(vid)
        }.filter { keyFile ->
            isActive && migrateKeyFile(secretKey, keyFile)
        }.map {
            // For example "abc_1.key" gives "abc_1".
            it.name.substringBefore(".")
        }.toList()

        // Throws on cancellation, so the callback and the flag are skipped.
        ensureActive()

        PolyvCommonLog.i(TAG,"migrateLocalVideoToVersion2_19 finish, migrate videos: $filterKeyList")

        callback?.onMigrated(filterKeyList)

        if (!writeFailed) {
            flag.set(true)
        }
    }

    private fun migrateKeyFile(secretKey: String, keyFile: File): Boolean {
        val vid = keyFile.name.substringBefore("_")
        // For example "/d/abc_1.key" becomes "/d/abc_1.checksums".
        val hlsPlaylistBridgePath = keyFile.absolutePath.replace(".key",".checksums")
        val migrateFile = File(hlsPlaylistBridgePath)
        if (migrateFile.exists() && migrateFile.length() > 0) {
            // A non-empty bridge file counts as already migrated and is left out of the callback
            // list.
            return false
        }

        // A null result writes nothing and does not count as a write failure.
        val text = PLVPlayerNative.migrateLocalVideoPlaylist(keyFile.absolutePath, secretKey, vid) ?: return false

        return try {
           migrateFile.createNewFile()
            migrateFile.sink().buffer().use { sink ->
                sink.writeString(text, Charset.forName("UTF-8")).flush()
            }
            true
        } catch (e: Throwable) {
            PolyvCommonLog.i(TAG, "migrateKeyFile write failed: $hlsPlaylistBridgePath, $e")
            // Removing the partial file lets a later run retry, because the flag stays unset.
            migrateFile.delete()
            writeFailed = true
            false
        }
    }
}
