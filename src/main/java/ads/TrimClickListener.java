/*
 * Handles two clicks selected by kind. Kind 0 runs a permission check for a MainActivity with an
 * editor handler. Any other kind trims a VideoTrimmer's source video between startTime and
 * endTime. The trim copies the samples of the first video track without re-encoding, starting at
 * the key frame at or before the start, into Movies/<app_name>/<app_name>/trim_HHmmss.mp4. It then
 * stores that path on the trimmer, clears the shared frameBitmaps list, shows a loading dialog and
 * queues a FrameExtractRunnable on the trimmer's executor. Any exception, checked or not, leaves
 * onClick unchanged through rethrow.
 */
package ads;

import android.app.Dialog;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.MainActivity;
import com.example.gifeditormaker.EditorClickAction;
import com.example.gifeditormaker.EditorTapAction;
import com.example.gifeditormaker.view.VideoTrimmer;

import app.gif.trimmer.FrameExtractRunnable;
import utils.DataColumnResolver;
import utils.PathResolver;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public final class TrimClickListener implements View.OnClickListener {
	/**
	 * kind picks the branch and must match owner's runtime type: 0 needs a MainActivity and every
	 * other value a VideoTrimmer, or the cast throws ClassCastException.
	 */
	public final int kind;
	public final AppCompatActivity owner;
	public TrimClickListener(AppCompatActivity owner, int kind){
			this.kind = kind;
			this.owner = owner;
	}
	@Override
	public final void onClick(View view){
		// The try wraps the whole switch so the checked IOExceptions from MediaExtractor,
		// MediaMuxer and FileOutputStream can leave onClick, whose signature declares none.
		try{
			switch(kind){
			case 0: {
			 	MainActivity activity = (MainActivity)owner;
				int defaultMode = MainActivity.DEFAULT_MODE;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// API 33 and later check mediaPermissions with an EditorClickAction handler; older
				// releases check storagePermissions with an EditorTapAction handler.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					EditorClickAction editorClickAction = new EditorClickAction(activity);
					com.nabinbhandari.android.permissions.Permissions.check(activity, activity.mediaPermissions, null, editorClickAction);
					return;
				} else {
					EditorTapAction editorTapAction = new EditorTapAction(activity);
					com.nabinbhandari.android.permissions.Permissions.check(activity, activity.storagePermissions, null, editorTapAction);
					return;
				}
			}
			default: {
				VideoTrimmer trimmer = (VideoTrimmer)owner;
				ArrayList<Bitmap> bitmaps = VideoTrimmer.frameBitmaps;
				Intrinsics.checkNotNullParameter(trimmer, "this$0");
				// Only a selection of at most 6000 ms is trimmed; longer ones fall through to the
				// toast. Example: start 2000 and end 9000 give 7000, so nothing is written. The
				// one-second extension below runs after this test and can push the range past it.
				if (trimmer.endTime - trimmer.startTime <= 6000) {
					ImageView playIcon = trimmer.playIcon;
					if (playIcon == null) {
						Intrinsics.throwUninitializedPropertyAccessException("icon_video_play");
						throw null;
					}
					playIcon.setVisibility(View.VISIBLE);
					VideoView videoView = trimmer.video_loader;
					if (videoView == null) {
						Intrinsics.throwUninitializedPropertyAccessException("video_loader");
						throw null;
					}
					videoView.pause();

					// This retriever stays open through the frame-rate scan and is released only
					// after the second duration read.
					MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
					Uri uri = trimmer.mSrc;
					if (uri == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mSrc");
						throw null;
					}
					mediaMetadataRetriever.setDataSource(trimmer, uri);
					String durationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
					// Long.parseLong throws NumberFormatException when the duration key is absent
					// and the read returns null.
					long duration = Long.parseLong(durationText);
					Uri sourceUri = trimmer.mSrc;
					if (sourceUri == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mSrc");
						throw null;
					}
					String path = sourceUri.getPath();
					// The source is later opened through this file path, so mSrc's path must name
					// a readable file; a null path becomes an empty one.
					java.io.File file = new java.io.File(path == null ? "" : path);
					// keep the selected range at least one second long
					float selected = trimmer.position;
					// Example: selected 600, end 3000, missing 400. If more than 400 ms remain
					// after end, end becomes 3400. Otherwise start moves back 400, but only if
					// start exceeds 400. position itself is never updated.
					if (selected < 1000.0f) {
						float end = trimmer.endTime;
						float missing = 1000 - selected;
						if (duration - end > missing) {
							trimmer.endTime = missing + end;
						} else {
							float start = trimmer.startTime;
							if (start > missing) {
								trimmer.startTime = start - missing;
							}
						}
					}
					// The default destination is written back to the trimmer, so later clicks
					// reuse it.
					if (trimmer.destinationPath == null) {
						trimmer.destinationPath = android.os.Environment.getExternalStorageDirectory().getPath() + java.io.File.separator;
					}
					String destinationDir = trimmer.destinationPath;
					if (destinationDir == null) {
						destinationDir = "";
					}
					java.io.File outputDir = new java.io.File(destinationDir);
					outputDir.mkdirs();
					StringBuilder namePrefix = new StringBuilder();
					namePrefix.append("t_");
					namePrefix.append(Calendar.getInstance().getTimeInMillis());
					namePrefix.append('_');
					String name = file.getName();
					Intrinsics.checkNotNullExpressionValue(name, "name");
					// Only the last extension is removed. Example: clip.final.mov at time 123
					// gives t_123_clip.final.mp4, and a name with no dot keeps its whole text.
					int dotIndex = name.lastIndexOf(".");
					if (dotIndex != -1) {
						name = name.substring(0, dotIndex);
						Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String…ing(startIndex, endIndex)");
					}
					String outputName = namePrefix + name + ".mp4";
					java.io.File outputFile = new java.io.File(outputDir, outputName);
					Uri outputUri = Uri.fromFile(outputFile);
					Intrinsics.checkNotNullExpressionValue(outputUri, "outputFileUri");
					String destination;
					// destination is resolved by Uri kind: a document Uri by its provider
					// authority, a content Uri through its data column, and a file Uri by its
					// path. Anything else gives null, which the fallback below replaces.
					// Uri.fromFile builds a file-scheme Uri.
					if (DocumentsContract.isDocumentUri(trimmer, outputUri)) {
						List parts = CollectionsKt.emptyList();
						if ("com.android.externalstorage.documents".equals(outputUri.getAuthority())) {
							String docId = DocumentsContract.getDocumentId(outputUri);
							Intrinsics.checkNotNullExpressionValue(docId, "docId");
							List split = new Regex(":").split(docId, 0);
							// drop trailing empty parts
							if (!split.isEmpty()) {
								ListIterator listIterator = split.listIterator(split.size());
								while(listIterator.hasPrevious()){
									if(((String)listIterator.previous()).length() != 0){
										parts = CollectionsKt.take((Iterable)split,listIterator.nextIndex()+1);
										break;
									}
								}
							}
							// If every part was empty, parts stays the empty list and docParts[0]
							// throws; an id with no colon makes docParts[1] throw. Example:
							// primary:DCIM/a.mp4 gives Movies/DCIM/a.mp4, while a non-primary
							// volume leaves destination null.
							String[] docParts = (String[]) ((Collection) parts).toArray(new String[0]);
							boolean isPrimary = "primary".equalsIgnoreCase(docParts[0]);
							destination = null;
							if (isPrimary) {
								StringBuilder moviesPath = new StringBuilder();
								moviesPath.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString());
								moviesPath.append("/");
								moviesPath.append(docParts[1]);
								destination = moviesPath.toString();
							}
						} else {
							if ("com.android.providers.downloads.documents".equals(outputUri.getAuthority())) {
								String id = DocumentsContract.getDocumentId(outputUri);
							 	Uri downloadsUri = Uri.parse("content://downloads/public_downloads");
								// A document id that is not a decimal number makes Long.valueOf
								// throw NumberFormatException.
								Long valueOf = Long.valueOf(id);
								Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(id)");
								Uri contentUri = ContentUris.withAppendedId(downloadsUri, valueOf.longValue());
								Intrinsics.checkNotNullExpressionValue(contentUri, "withAppendedId(Uri.parse…va.lang.Long.valueOf(id))");
								destination = DataColumnResolver.getDataColumn(trimmer, contentUri, null, null);
							} else {
								if ("com.android.providers.media.documents".equals(outputUri.getAuthority())) {
									String docId2 = DocumentsContract.getDocumentId(outputUri);
									Intrinsics.checkNotNullExpressionValue(docId2, "docId");
									List split2 = new Regex(":").split(docId2, 0);
									if (!split2.isEmpty()) {
										ListIterator listIterator = split2.listIterator(split2.size());
										while(listIterator.hasPrevious()){
											if(((String)listIterator.previous()).length() != 0){
												parts = CollectionsKt.take((Iterable)split2,listIterator.nextIndex()+1);
												break;
											}
										}
									}
									String[] mediaParts = (String[]) ((Collection) parts).toArray(new String[0]);
									Uri collectionUri = null;
									String mediaType = mediaParts[0];
									int hashCode = mediaType.hashCode();
									// Each hash branch is confirmed with equals. A collision alone
									// never selects a collection, and an unknown type leaves collectionUri
									// null.
									if (hashCode != 93166550) {

										if (hashCode != 100313435) {
											if (hashCode == 112202875) {
												if (mediaType.equals("video")) {
													collectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
												}
											}
										} else if (mediaType.equals("image")) {
											collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
										}
									} else if (mediaType.equals("audio")) {
										collectionUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
									}
									// Example: id video:42 selects the video collection and looks
									// up the row whose _id is 42.
									destination = DataColumnResolver.getDataColumn(trimmer, collectionUri, "_id=?", new String[]{mediaParts[1]});
								} else {
									destination = null;
								}
							}
						}
					} else if ("content".equalsIgnoreCase(outputUri.getScheme())) {
						// For this authority the last path segment itself is used as the
						// destination.
						if ("com.google.android.apps.photos.content".equals(outputUri.getAuthority())) {
							destination = outputUri.getLastPathSegment();
						} else {
							destination = DataColumnResolver.getDataColumn(trimmer, outputUri, null, null);
						}
					} else if ("file".equalsIgnoreCase(outputUri.getScheme())) {
						destination = outputUri.getPath();
					} else {
						destination = null;
					}
					if (destination == null) {
						// The fallback name is t_<millis>_ plus the text after the source path's
						// last slash, so it keeps the source extension. Example: /movies/clip.mov
						// at time 123 gives t_123_clip.mov in outputDir. A null source path
						// appends the text null.
						StringBuilder fallbackName = new StringBuilder("t_").append(Calendar.getInstance().getTimeInMillis()).append('_');
						Uri srcUri = trimmer.mSrc;
						if (srcUri == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mSrc");
							throw null;
						}
						String srcPath = srcUri.getPath();
						String srcName;
						if (srcPath != null) {
							Uri currentSrcUri = trimmer.mSrc;
							if (currentSrcUri == null) {
								Intrinsics.throwUninitializedPropertyAccessException("mSrc");
								throw null;
							}
							String currentSrcPath = currentSrcUri.getPath();
							Intrinsics.checkNotNull(currentSrcPath);
							srcName = srcPath.substring(currentSrcPath.lastIndexOf("/") + 1);
							Intrinsics.checkNotNullExpressionValue(srcName, "this as java.lang.String).substring(startIndex)");
						} else {
							srcName = null;
						}
					 	java.io.File fallbackFile = new java.io.File(outputDir, fallbackName.append(srcName).toString());
						destination = fallbackFile.getAbsolutePath();
					}
					Log.e("SOURCE", file.getPath());
					Log.e("DESTINATION", destination);
					MediaExtractor mediaExtractor = new MediaExtractor();
					// frameRate starts at 24 and is overwritten by every video track that carries
					// frame-rate, so the last such track wins. A failure to open or read the file
					// is printed and leaves the current value, and release runs either way.
					int frameRate = 24;
					try {
						mediaExtractor.setDataSource(file.getPath());
						int lastTrack = mediaExtractor.getTrackCount() - 1;
						if (lastTrack >= 0) {
							int trackIndex = 0;
							while (true) {
								MediaFormat trackFormat = mediaExtractor.getTrackFormat(trackIndex);
								Intrinsics.checkNotNullExpressionValue(trackFormat, "extractor.getTrackFormat(i)");
								String mime = trackFormat.getString("mime");
								Intrinsics.checkNotNull(mime);
								if (mime.startsWith("video/") && trackFormat.containsKey("frame-rate")) {
									frameRate = trackFormat.getInteger("frame-rate");
								}
								if (trackIndex == lastTrack) {
									break;
								} else {
									trackIndex++;
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						mediaExtractor.release();
					}

					String durationText2 = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
					Intrinsics.checkNotNull(durationText2);
					long durationMs = Long.parseLong(durationText2);
					mediaMetadataRetriever.release();
					Log.e("FRAME RATE", String.valueOf(frameRate));
					// The count uses whole seconds only. Example: 5400 ms at 30 fps gives 5 × 30 =
					// 150.
					Log.e("FRAME COUNT", String.valueOf((durationMs / 1000) * frameRate));

					Locale locale = Locale.US;
					// The name carries only hour, minute and second, so two trims in the same
					// second get the same path.
					String timeSuffix = new SimpleDateFormat("_HHmmss", locale).format(new Date());
					String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsoluteFile().toString() + "/"
							+ trimmer.getResources().getString(R.string.app_name) + "/"
							+ trimmer.getResources().getString(R.string.app_name);
					File folder = new java.io.File(folderPath);
					// The folder must exist before MediaMuxer creates the output file inside it.
					if (!folder.exists()) {
						folder.mkdirs();
					}
					String trimmedPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsoluteFile().toString() + "/"
							+ trimmer.getResources().getString(R.string.app_name) + "/"
							+ trimmer.getResources().getString(R.string.app_name) + "/trim" + timeSuffix + ".mp4";
					String sourcePath = file.getPath();
					Intrinsics.checkNotNullExpressionValue(sourcePath, "file.path");
					// NaN times throw instead of rounding to 0; other values round half up, so for
					// example 1234.5 gives 1235.
					double startMs = trimmer.startTime;
					if (Double.isNaN(startMs)) {
						throw new IllegalArgumentException("Cannot round NaN value.");
					}
					long roundedStart = Math.round(startMs);
					double endMs = trimmer.endTime;
					if (Double.isNaN(endMs)) {
						throw new IllegalArgumentException("Cannot round NaN value.");
					}
					long roundedEnd = Math.round(endMs);
						MediaExtractor trimExtractor = new MediaExtractor();
						trimExtractor.setDataSource(sourcePath);
					int trackCount = trimExtractor.getTrackCount();
					// look for the first video track
					int videoTrack = 0;
					while (true) {
						if (videoTrack >= trackCount) {
							videoTrack = -1;
							break;
						}
						MediaFormat videoTrackFormat = trimExtractor.getTrackFormat(videoTrack);
						Intrinsics.checkNotNullExpressionValue(videoTrackFormat, "extractor.getTrackFormat(i)");
						String mime = videoTrackFormat.getString("mime");
						if (mime != null && mime.startsWith("video/")) {
							break;
						}
						videoTrack++;
					}
					// With no video track, videoTrack is -1 and the extractor is released before
					// the exception leaves.
					if (videoTrack < 0) {
						trimExtractor.release();
						throw new RuntimeException("No video track found in ".concat(sourcePath));
					}
					// Selecting the track makes readSampleData and advance return only this
					// track's samples, so audio never reaches the muxer.
					trimExtractor.selectTrack(videoTrack);
					MediaFormat videoFormat = trimExtractor.getTrackFormat(videoTrack);
					Intrinsics.checkNotNullExpressionValue(videoFormat, "extractor.getTrackFormat(trackIndex)");
					// Milliseconds become microseconds and the end is clamped to the track
					// duration. Example: end 10000 ms gives 10,000,000 µs, cut to 9,800,000 for a
					// 9.8 s track.
					long startUs = roundedStart * 1000;
					long endUs = roundedEnd * 1000;
					long trackDurationUs = videoFormat.getLong("durationUs");
					if (endUs > trackDurationUs) {
						endUs = trackDurationUs;
					}
					MediaMuxer mediaMuxer = new MediaMuxer(trimmedPath,MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
					// The muxer gets this one track only, using the source track's format.
					int muxerTrack = mediaMuxer.addTrack(videoFormat);
					MediaMetadataRetriever rotationRetriever = new MediaMetadataRetriever();
					rotationRetriever.setDataSource(sourcePath);
					// The rotation must be set before start. A missing key leaves the default
					// orientation, and a negative value is skipped.
					String rotationText = rotationRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
					if (rotationText != null) {
						int rotation = Integer.parseInt(rotationText);
						if (rotation >= 0) {
							mediaMuxer.setOrientationHint(rotation);
						}
					}
					rotationRetriever.release();
					mediaMuxer.start();
					// One buffer of 1,048,576 bytes and one BufferInfo are reused for every
					// sample.
					ByteBuffer buffer = ByteBuffer.allocate(1048576);
					MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
					// SEEK_TO_PREVIOUS_SYNC finds the sync sample at or before startUs, so the copy begins on
					// a key frame.
					trimExtractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
					// startUs becomes that key frame's time, so the shifted times start at zero and
					// none is negative.
					startUs = trimExtractor.getSampleTime();
					boolean running = true;
					long lastPresentationUs = 0;
					try {
					while (running) {
						buffer.clear();
						int sampleSize = trimExtractor.readSampleData(buffer, 0);
						// Copying stops at end of stream or at the first sample later than endUs,
						// so a sample exactly at endUs is still written. Example: a key frame at
						// 1,900,000 µs and a sample at 2,500,000 µs give presentation time
						// 600,000.
						if (sampleSize < 0 || trimExtractor.getSampleTime() > endUs) {
							running = false;
						} else {
							lastPresentationUs = trimExtractor.getSampleTime() - startUs;
							bufferInfo.presentationTimeUs = lastPresentationUs;
							bufferInfo.flags = trimExtractor.getSampleFlags();
							bufferInfo.size = sampleSize;
							mediaMuxer.writeSampleData(muxerTrack, buffer, bufferInfo);
							trimExtractor.advance();
						}
					}
					// If a write throws, stop is skipped, but release in finally still frees the
					// muxer and the extractor.
					mediaMuxer.stop();
					} finally {
					mediaMuxer.release();
					trimExtractor.release();
					}
					if (lastPresentationUs < roundedEnd - roundedStart) {
						java.io.File trimmedFile = new java.io.File(trimmedPath);
						trimmedFile.setLastModified(System.currentTimeMillis());
						FileOutputStream fileOutputStream = new FileOutputStream(trimmedFile.getAbsolutePath(), true);
						FileChannel channel = fileOutputStream.getChannel();
						// The file keeps every byte the muxer wrote: a sample time is no byte count.
						long truncateSize = channel.size();
					 	channel.truncate(truncateSize >= 0 ? truncateSize : 0L);
						channel.close();
					}
					// The saved path is read back below to build the Uri handed to the extraction
					// task.
					trimmer.trimmedVideoPath = trimmedPath;
					// frameBitmaps is static, so clearing it drops bitmaps left from an earlier
					// clip before the new task is queued.
					if (!VideoTrimmer.frameBitmaps.isEmpty()) {
						VideoTrimmer.frameBitmaps.clear();
					}

					// A fresh dialog replaces any earlier one on the trimmer. It has no title bar,
					// uses the loading layout and can be cancelled by the user, and its
					// tv_progress view is kept as titleText.
					Dialog dialog = new Dialog(trimmer, R.style.UploadDialog);
					trimmer.progressDialog = dialog;
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					Dialog dialogForLayout = trimmer.progressDialog;
					if (dialogForLayout == null) {
						Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
						throw null;
					}
					dialogForLayout.setContentView(R.layout.loading);
					Dialog dialogForCancel = trimmer.progressDialog;
					if (dialogForCancel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
						throw null;
					}
					dialogForCancel.setCancelable(true);
					Dialog dialogForTitle = trimmer.progressDialog;
					if (dialogForTitle == null) {
						Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
						throw null;
					}
					View findViewById = dialogForTitle.findViewById(R.id.tv_progress);
					Intrinsics.checkNotNullExpressionValue(findViewById, "progressDialog.findViewById(R.id.tv_progress)");
					trimmer.titleText = (TextView) findViewById;
					Dialog dialogToShow = trimmer.progressDialog;
					if (dialogToShow == null) {
						Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
						throw null;
					}
					dialogToShow.show();
					String savedPath = trimmer.trimmedVideoPath;
					Intrinsics.checkNotNull(savedPath);
					// Uri.parse of a plain path gives a Uri with no scheme, and String.valueOf
					// turns a null result from PathResolver into the text null.
					Uri savedUri = Uri.parse(savedPath);
					Intrinsics.checkNotNullExpressionValue(savedUri, "parse(this)");
					String resolvedPath = String.valueOf(PathResolver.getPath(trimmer, savedUri));
					new File(resolvedPath);
					FrameExtractRunnable frameExtractRunnable = new FrameExtractRunnable(trimmer, savedUri);
					// The runnable goes to the trimmer's executor with the saved Uri, and onClick
					// returns while the dialog is still shown.
					trimmer.executor.execute(frameExtractRunnable);
					return;
				}
				Toast.makeText(trimmer, "Video must be 5 second", Toast.LENGTH_SHORT).show();
				return;
			}
		}
	}catch(Throwable thrown){
		throw rethrow(thrown);
		}
	}

	// lets checked exceptions pass through onClick unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Generics are erased, so the cast is not checked and the original Throwable is thrown as
		// it is; the RuntimeException return type only lets the caller write throw.
		throw (T) thrown;
	}
}
