/*
 * Downloads one message's media attachment into a local file and keeps its download state current
 * in the local message store. doWork delegates to downloadImage and maps the Boolean result to
 * WorkManager success or failure. downloadImage finds the attachment by UUID and picks an audio or
 * image destination by kind. It adopts a non-empty file already on disk; otherwise it marks the
 * item Loading, streams the remote data into the file and records Loaded or Failed. buildRequest
 * creates the one-time request that carries the two input keys read below.
 */
package com.belrelix.second.phone.secondphone.data.worker

import android.content.Context
import java.io.IOException
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import unnamed.AppFileStorage
import unnamed.MessagesLocalDataSource
import unnamed.FileResolver
import androidx.work.OneTimeWorkRequest as IdleModeJob
import unnamed.MediaItem
import unnamed.MessageApi

class DownloadMediaFromMessageWorker(
    context: Context,
    params: WorkerParameters,
    private val messagesRemoteDataSource: MessageApi,
    private val messagesLocalDataSource: MessagesLocalDataSource,
    private val imageFileProvider: FileResolver,
    private val audioFileProvider: AppFileStorage,
) : CoroutineWorker(context, params) {

    /**
     * When the request omits them, the id defaults to -1 and the UUID to an empty string;
     * buildRequest always sets both.
     */
    private val messageId = params.inputData.getLong("key_message_id", -1)
    private val imageUuid = params.inputData.getString("key_image_uuid").orEmpty()

    override suspend fun doWork(): Result {
        val downloaded = downloadImage(messageId, imageUuid)
        return if (downloaded) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    private suspend fun downloadImage(messageId: Long, imageUuid: String): Boolean {
        val attachment = messagesLocalDataSource.findMediaByUuid(imageUuid)
        // A missing attachment, or one that already has a local path, counts as done, so the work
        // succeeds without touching storage.
        if (attachment == null || attachment.localPath != null) return true

        val destination = when (attachment.kind) {
            MediaItem.Kind.AUDIO -> audioFileProvider.getFile(imageUuid)
            MediaItem.Kind.IMAGE -> imageFileProvider.getFile(imageUuid)
            // Unknown kinds have no destination and end the work as successful.
            MediaItem.Kind.UNKNOWN -> return true
        }

        val destinationPath = destination.absolutePath
        // A zero-byte file, such as one left by createNewFile when no data was written, is removed
        // so the checks below do not mistake it for a finished download.
        if (destination.length() == 0L) {
            destination.delete()
        }
        if (destination.exists() && attachment.localPath == destinationPath) {
            messagesLocalDataSource.saveMediaItem(
                attachment.copy(
                    status = MediaItem.DownloadState.Loaded
                )
            )
            return true
        } else if (destination.exists() && attachment.localPath != destinationPath) {
            messagesLocalDataSource.saveMediaItem(
                attachment.copy(
                    status = MediaItem.DownloadState.Loaded,
                    localPath = destinationPath
                )
            )
            return true
        } else {
            // Storing Loading with a null path before the network call lets readers of the store
            // see an in-progress item.
            messagesLocalDataSource.saveMediaItem(
                attachment.copy(
                    status = MediaItem.DownloadState.Loading,
                    localPath = null
                )
            )
        }

        destination.createNewFile()
        // Any failed result from getOrNull, or a copy cut off by an IOException (its partial file
        // deleted), falls through to Failed. The use blocks close both streams.
        messagesRemoteDataSource.downloadCallRecording(messageId, imageUuid).getOrNull()?.let { data ->
            val copied = try {
                data.use { input ->
                    destination.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                true
            } catch (e: IOException) {
                destination.delete()
                false
            }
            if (copied) {
                messagesLocalDataSource.saveMediaItem(
                    attachment.copy(
                        status = MediaItem.DownloadState.Loaded,
                        localPath = destinationPath
                    )
                )
                return true
            }
        }

        // Reached when the remote result is a failure or the copy threw; Failed is stored, and
        // false makes doWork return Result.failure.
        messagesLocalDataSource.saveMediaItem(
            attachment.copy(
                status = MediaItem.DownloadState.Failed,
                localPath = null
            )
        )
        return false
    }

    companion object {
        fun buildRequest(messageId: Long, imageUuid: String): IdleModeJob {
            return IdleModeJob.Builder(DownloadMediaFromMessageWorker::class.java)
                .setInputData(
                    workDataOf(
                        "key_message_id" to messageId,
                        "key_image_uuid" to imageUuid
                    )
                )
                .build()
        }
    }
}
