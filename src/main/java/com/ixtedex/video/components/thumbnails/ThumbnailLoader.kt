/*
 * Downloads a zip of thumbnail images for an episode into the app's files directory, unpacks it
 * into a folder named by the uuid, and queues thumbnail timestamp requests. bindJwtForEpisode must
 * run first, because it builds prepWorkCompletable, which requestThumbnailAtSecond subscribes to.
 * Downloading starts ten seconds after binding unless a thumbnail request arrives first through
 * downloadNowSubject. The thumbnailsFailed flag is shared by the bind step, the download callbacks
 * and the request method, and it decides whether requests are dropped.
 */
package com.ixtedex.video.components.thumbnails

import android.app.Application
import android.graphics.Bitmap
import com.ixtedex.common.api.Api5
import com.ixtedex.common.rx2.subscribeUsingCompletableWithMessage
import com.ixtedex.common.rx2.takeFirst
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Okio
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

class ThumbnailLoader(
        val api5: Api5,
        application: Application,
        private val okHttpClient: OkHttpClient,
        private val disposable: CompositeDisposable
) {

    private val filesDir = application.filesDir
    private var uuid = ""
    /**
     * Starts as true, so requests made before any episode is bound return at once.
     */
    private var thumbnailsFailed = true
    private val downloadNowSubject = PublishSubject.create<String>()
    /**
     * LATEST keeps only the newest request signal if the merged stream falls behind, and any
     * signal is enough to start the download.
     */
    private val downloadNowFlowable = downloadNowSubject.toFlowable(BackpressureStrategy.LATEST)

    lateinit var prepWorkCompletable: Completable
    private val requestsSubject: Subject<Long> = PublishSubject.create<Long>()
    val bitmapsFlowable = Flowable.empty<Bitmap>()

    /**
     * Deletes the contents depth-first, so each subdirectory is emptied before delete() is called
     * on it, since non-empty directories are not removed. The directory passed in is kept.
     */
    private fun removeAllFiles(directoryToDelete: File) {
        directoryToDelete.listFiles().forEach {
            if (it.isDirectory) {
                removeAllFiles(it)
                it.delete()
            } else it.delete()
        }
    }

    fun bindJwtForEpisode(jwt : String?, uuid: String) {
        this.uuid = uuid
        // Requests are accepted unless the prep work finds thumbnails unavailable.
        thumbnailsFailed = false

        val zipFile = File(filesDir, "$uuid.zip")
        val unzippedFolder = File(filesDir, uuid)

        // With a null jwt, requests stay disabled. A non-empty folder from an earlier run is
        // reused without downloading again.
        prepWorkCompletable = when (jwt) {
            null -> {
                thumbnailsFailed= true
                Completable.complete()
            }
            else -> {
                val files = if (unzippedFolder.exists() && unzippedFolder.isDirectory) unzippedFolder.list() else null
                when {
                    files != null && files.isNotEmpty() -> {
                        thumbnailsFailed=false
                        Completable.complete()
                    }
                    else -> {
                        // This clears the whole files directory, including other episodes'
                        // folders, so only one episode's thumbnails are kept at a time.
                        removeAllFiles(filesDir)

                        // The jwt is delayed ten seconds and merged with download requests;
                        // takeFirst is applied to the merged stream, so a request can start the
                        // download before the delay ends.
                        Flowable.just(jwt)
                                .delay(10, TimeUnit.SECONDS)
                                .mergeWith(downloadNowFlowable)
                                .takeFirst()
                                .flatMapCompletable {
                                    // The HTTP call in doOnSuccess blocks, which is why the chain
                                    // is subscribed on the io scheduler.
                                    api5.getThumbnailsForStream(jwt)
                                            .doOnSuccess {
                                                thumbnailsFailed = false
                                                val response = okHttpClient.newCall(Request.Builder().url(it.url).build()).execute()

                                                if (response.isSuccessful) {
                                                    response.body()?.source()?.use { source ->
                                                        Okio.sink(zipFile).use { sink -> source.readAll(sink) }
                                                    }
                                                    unzip(zipFile, unzippedFolder)
                                                    zipFile.delete()
                                                } else {
                                                    // A non-successful HTTP status disables later
                                                    // requests. The body is closed so the connection is
                                                    // released.
                                                    thumbnailsFailed = true
                                                    response.body()?.close()
                                                    timber.log.Timber.d("Unable to download thumbnails for this video.")
                                                }
                                            }
                                            .doOnError { thumbnailsFailed = true  }
                                            .subscribeOn(Schedulers.io())
                                            .toCompletable()
                                }
                                .subscribeOn(Schedulers.io())
                                .cache()
                    }
                }
            }
        }

        prepWorkCompletable.subscribeUsingCompletableWithMessage(
                { timber.log.Timber.d("Thumbnails downloaded and processed") },
                "Error getting thumbnails zip")
                .addTo(disposable)
    }

    fun requestThumbnailAtSecond(timeInMillis: Long) {
        if (thumbnailsFailed) return
        // Sends the early-start signal so the ten-second delay is skipped once the user asks for a
        // thumbnail.
        downloadNowSubject.onNext("go")

        prepWorkCompletable.subscribeUsingCompletableWithMessage(
                {
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis)
                    // Thumbnails exist only for even seconds
                    val roundedSeconds = when {
                        // Odd seconds round down to the previous even second, for example 5500 ms
                        // becomes 5 s, then 4 s, and is sent as 4000 ms.
                        seconds % 2 != 0L -> seconds + -1
                        else -> seconds
                    }
                    requestTimestamp(TimeUnit.SECONDS.toMillis(roundedSeconds))
                }, "Error during request of timestamp $timeInMillis")
                .addTo(disposable)
    }

    private fun requestTimestamp(roundedTime: Long) {
        requestsSubject.onNext(roundedTime)
    }

    @Throws(IOException::class)
    private fun unzip(zipFile: File, rootFolder: File) {
        if (!rootFolder.exists()) {
            rootFolder.mkdirs()
        }

        // The trailing separator makes sure a sibling folder whose name only starts with the
        // root's name fails the prefix check.
        val rootCanonicalPath = rootFolder.canonicalPath + File.separator

        ZipFile(zipFile).use { zip ->
            zip.entries().iterator()
                    .asSequence()
                    .map { zipEntry ->
                        val destinationFile = File(rootFolder.absolutePath + File.separator + zipEntry.name)
                        // Guards against entries such as "../x" whose canonical path resolves
                        // outside the target folder. One such entry aborts the whole unzip with an
                        // IOException.
                        if (!destinationFile.canonicalPath.startsWith(rootCanonicalPath)) {
                            throw IOException("Zip entry is outside of the target folder: ${zipEntry.name}")
                        }
                        // Creates missing parent directories so entries inside nested paths can be
                        // written.
                        destinationFile.parentFile?.run {
                            if (!exists()) {
                                mkdirs()
                            }
                        }
                        zipEntry to destinationFile
                    }
                    .forEach { pair ->
                        val (entry, destinationFile) = pair
                        zip.getInputStream(entry).use { input ->
                            destinationFile.outputStream().use { output ->
                                input.copyTo(output)
                            }
                        }
                    }
        }
    }

    companion object

}
