/*
 * Launches camera capture, gallery picking and optional cropping on behalf of an Activity or
 * Fragment, then turns the result into a Media object handed to the registered Owner. A caller
 * builds an instance with one of the with factories and calls takePhoto, takeVideo or pickMedia.
 * It must also forward the host's onActivityResult, onSavedInstanceState and
 * onRestoreInstanceState calls here. Each launch checks or requests a runtime permission through
 * RxPermissions, stores the destination in mOutputUri and starts an intent under one of the CODE_
 * request codes. onActivityResult dispatches on that code: it either reports the media directly or
 * starts a crop, and the CODE_CROPPED result reads mOutputUri again.
 */
package io.fruitful.cameraman;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.soundcloud.android.crop.Crop;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class Cameraman {

    public static final int CAMERAMAN_REQUEST_CODE = 0xCACA;

    /**
     * Name of the cache subfolder that holds every captured, picked-for-crop and cropped file.
     */
    public static final String FILE_PROVIDER_NAME   = "media";
    /**
     * Appended to the package name to form the FileProvider authority used for capture and crop
     * Uris.
     */
    public static final String FILE_PROVIDER        = "fileprovider";

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult;
     * buildMediaIntentByCode accepts only the capture and gallery codes and throws for any other
     * value, while CODE_CROPPED is used only as the crop request code.
     */
    static final int CODE_UNKNOWN                       = 0xCA0;
    static final int CODE_TAKE_PHOTO                    = 0xCA1;
    static final int CODE_TAKE_PHOTO_WITH_CROP          = 0xCA2;
    static final int CODE_TAKE_VIDEO                    = 0xCA3;
    static final int CODE_GALLERY_PHOTO                 = 0xCA4;
    static final int CODE_GALLERY_PHOTO_VIDEO           = 0xCA5;
    static final int CODE_GALLERY_PHOTO_WITH_CROP       = 0xCA6;
    static final int CODE_GALLERY_PHOTO_VIDEO_WITH_CROP = 0xCA7;
    static final int CODE_CROPPED                       = 0xCA8;

    /**
     * Starting value of videoMaxSize, which buildMediaIntentByCode sends to the camera as
     * EXTRA_SIZE_LIMIT.
     */
    private static final long DEFAULT_VIDEO_MAX_SIZE    = 104960000L;

    /**
     * Overridable video max size, in bytes
     */
    private static long videoMaxSize                    = DEFAULT_VIDEO_MAX_SIZE;

    /**
     * Allow modify the default video max size used when capturing video from camera
     * @param videoMaxSize video in Mb * 1024^2
     */
    public static void setVideoMaxSize(long videoMaxSize) {
        // The field is static, so the new limit applies to every instance and to video captures
        // built afterwards; no range check is made.
        Cameraman.videoMaxSize = videoMaxSize;
    }

    public static long getVideoMaxSize() {
        return videoMaxSize;
    }

    /**
     * Hides whether results go to an Activity or a Fragment, so capture, gallery and crop results
     * all come back to the same host's onActivityResult, which must pass them on to this class.
     */
    abstract static class ContextWrapper {
        abstract void startActivityForResult(Intent intent, int code);
        abstract void crop(Uri originUri, Uri outputUri, int code);
        abstract Context getContext();

        static ContextWrapper of(final Activity activity) {
            return new ContextWrapper() {
                @Override
                void startActivityForResult(Intent intent, int code) {
                    activity.startActivityForResult(intent, code);
                }

                @Override
                Context getContext() {
                    return activity;
                }

                @Override
                void crop(Uri originUri, Uri outputUri, int code) {
                    Crop.of(originUri, outputUri).start(activity, code);
                }
            };
        }

        /**
         * Starts intents from the fragment itself and hands Crop both its context and the
         * fragment, so request codes reach the fragment's onActivityResult.
         */
        static ContextWrapper of(final Fragment fragment) {
            return new ContextWrapper() {
                @Override
                void startActivityForResult(Intent intent, int code) {
                    fragment.startActivityForResult(intent, code);
                }

                @Override
                Context getContext() {
                    return fragment.getContext();
                }

                @Override
                void crop(Uri originUri, Uri outputUri, int code) {
                    Crop.of(originUri, outputUri).start(getContext(), fragment, code);
                }
            };
        }
    }

    /**
     * Set once by the with factories, together with mContext and rxPermissions; mOwner comes from
     * setOwner.
     */
    private ContextWrapper wrapper;
    private Context mContext;
    /**
     * Destination of the current capture or crop: a FileProvider content Uri for camera work, a
     * file Uri from pickMedia when a name is given, or Uri.EMPTY otherwise.
     */
    private Uri mOutputUri;
    private Owner mOwner;
    private RxPermissions rxPermissions;

    public void setOwner(Owner owner) {
        mOwner = owner;
    }

    /**
     * Results are dropped when no owner is set; the owner receives what Media.clone returns, not
     * the instance built here.
     */
    private void onMediaSelected(Media media) {
        if (mOwner != null)
            mOwner.onFinishMedia(media.clone());
    }

    /**
     * Returns the media subfolder of the app cache directory, creating it on first use.
     */
    private File getMediaFolder() {
        File mediaFolder = new File(mContext.getCacheDir(), FILE_PROVIDER_NAME);
        if (!mediaFolder.exists()) mediaFolder.mkdirs();
        return mediaFolder;
    }

    public void takeVideo(String fileName) {

        // On API 33 (TIRAMISU) and above the video media permission is asked; older versions ask
        // for external storage write permission instead.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? "android.permission.READ_MEDIA_VIDEO"
                : "android.permission.WRITE_EXTERNAL_STORAGE";

        // Emits the current grant state and requests the permission only when it is missing; the
        // request emits the user's answer.
        Observable.just(rxPermissions.isGranted(permission))
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        if (!aBoolean) {
                            return rxPermissions.request(permission);
                        }
                        return Observable.just(true);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isGranted) {
                        // On denial nothing is launched and the owner is not called.
                        if (!isGranted) return;

                        // Capture to the cache media folder
                        String outputName = TextUtils.isEmpty(fileName) ? generateFileName(2) : fileName;
                        // Without a name, generateFileName(2) gives e.g. video1234.mp4; the Uri is
                        // kept in mOutputUri because onActivityResult derives the path from it,
                        // not from the returned data.
                        mOutputUri = getUriForSavingCapturedMedia(outputName);
                        wrapper.startActivityForResult(buildMediaIntentByCode(CODE_TAKE_VIDEO, mOutputUri.buildUpon().build()), CODE_TAKE_VIDEO);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the permission flow are only printed; the caller gets no
                        // callback.
                        throwable.printStackTrace();
                    }
                });
    }

    public void takePhoto(String fileName, boolean needCrop) {
        // Same permission flow as takeVideo, using the image media permission on API 33 and above.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? "android.permission.READ_MEDIA_IMAGES"
                : "android.permission.WRITE_EXTERNAL_STORAGE";


        Observable.just(rxPermissions.isGranted(permission))
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        if (!aBoolean) {
                            return rxPermissions.request(permission);
                        }
                        return Observable.just(true);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isGranted) {
                        if (!isGranted) return;

                        // Capture to the cache media folder
                        String outputName = TextUtils.isEmpty(fileName) ? generateFileName(1) : fileName;
                        // Without a name, generateFileName(1) gives e.g. image1234.jpg.
                        mOutputUri = getUriForSavingCapturedMedia(outputName);
                        // The crop flag changes only the request code; the capture intent is
                        // identical, and onActivityResult starts the crop when
                        // CODE_TAKE_PHOTO_WITH_CROP returns.
                        int captureType = needCrop ? CODE_TAKE_PHOTO_WITH_CROP : CODE_TAKE_PHOTO;
                        wrapper.startActivityForResult(buildMediaIntentByCode(captureType, mOutputUri.buildUpon().build()), captureType);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public void pickMedia(String fileName, final boolean withVideo) {
        boolean hasName = !TextUtils.isEmpty(fileName);
        File mediaFolder = getMediaFolder();
        // A name means the picked photo will be cropped into that file; being a file Uri, the
        // cropped result's path is later read straight from it.
        mOutputUri = hasName ? Uri.fromFile(new File(mediaFolder, fileName)) : Uri.EMPTY;
        // Trace: withVideo true with name a.jpg gives CODE_GALLERY_PHOTO_VIDEO_WITH_CROP;
        // withVideo false with an empty name gives CODE_GALLERY_PHOTO.
        final int code = withVideo ? hasName ? CODE_GALLERY_PHOTO_VIDEO_WITH_CROP : CODE_GALLERY_PHOTO_VIDEO : hasName ? CODE_GALLERY_PHOTO_WITH_CROP : CODE_GALLERY_PHOTO;

        Observable.just(rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE))
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        if (!aBoolean) {
                            return rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        return Observable.just(true);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isGranted) {
                        // The gallery branch of buildMediaIntentByCode does not put this Uri on
                        // the intent; it is used later only as the crop destination.
                        wrapper.startActivityForResult(buildMediaIntentByCode(code, mOutputUri.buildUpon().build()), code);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /*
     * Create an output uri in the cache media folder, shared through the file provider
     */
    public Uri getUriForSavingCapturedMedia(String fileName) {
        File mediaFolder = getMediaFolder();
        File outputFile = new File(mediaFolder, fileName);

        // Example: package com.example.app gives authority com.example.app.fileprovider for
        // cache/media/image1234.jpg.
        String authorities = mContext.getPackageName() + "." + FILE_PROVIDER;

        // FileProvider throws IllegalArgumentException if no configured path covers the file, so
        // the provider's paths must include this cache folder.
        return FileProvider.getUriForFile(mContext.getApplicationContext(), authorities, outputFile);
    }

    /*
     * Create internal cache media folder
     */
    private File getInternalMediaFolder(Context context) {
        File mediaFolder = new File(context.getCacheDir(), FILE_PROVIDER_NAME);
        if (!mediaFolder.exists()) mediaFolder.mkdirs();
        return mediaFolder;
    }

    /*
     * Filename and type
     */
    public static String generateFileName(int mediaType) {
        // mediaType 1 gives image1234.jpg, where 1234 is the current time in milliseconds; any
        // other value gives video1234.mp4. Two calls in the same millisecond produce the same
        // name.
        return (mediaType == 1 ? "image" : "video") + System.currentTimeMillis() + "." + (mediaType == 1 ? "jpg" : "mp4");
    }

    public static Cameraman with(Activity activity) {
        Cameraman cameraman = new Cameraman();
        // The wrapper must be set before mContext, which is read from it; RxPermissions is bound
        // to the activity.
        cameraman.wrapper = ContextWrapper.of(activity);
        cameraman.mContext = cameraman.wrapper.getContext();
        cameraman.rxPermissions = new RxPermissions(activity);
        return cameraman;
    }

    public static Cameraman with(Fragment fragment) {
        Cameraman cameraman = new Cameraman();
        cameraman.wrapper = ContextWrapper.of(fragment);
        cameraman.mContext = cameraman.wrapper.getContext();
        // RxPermissions is bound to the fragment's host activity.
        cameraman.rxPermissions = new RxPermissions(fragment.getActivity());
        return cameraman;
    }

    /**
     * Grants read and write access on output to each package that has an activity matching a bare
     * ACTION_SEND intent.
     */
    private void grantPermission(Context context, Uri output) {
        // Grant permissions
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, output, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    /*
     * Process the passed request code to build the respected media capture
     */
    private Intent buildMediaIntentByCode(int requestCode, Uri output) {
        String type;
        Intent intent;
        switch (requestCode) {
            // Both photo codes build the same capture intent; whether to crop is decided later
            // from the request code.
            case CODE_TAKE_PHOTO_WITH_CROP:
            case CODE_TAKE_PHOTO:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                // The grant flags cover Uris in the intent's ClipData, which is why output is also
                // set as ClipData below, letting the camera app write to the FileProvider content
                // Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setClipData(ClipData.newRawUri(null, output));
                intent.putExtra("return-data", true);
                break;
            case CODE_TAKE_VIDEO:
                intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                // Limit in bytes read at build time, so a setVideoMaxSize call affects only later
                // captures.
                intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, Cameraman.getVideoMaxSize());
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setClipData(ClipData.newRawUri(null, output));
                intent.putExtra("return-data", true);
                break;
            case CODE_GALLERY_PHOTO:
            case CODE_GALLERY_PHOTO_VIDEO:
            case CODE_GALLERY_PHOTO_WITH_CROP:
            case CODE_GALLERY_PHOTO_VIDEO_WITH_CROP:
                intent = new Intent(Intent.ACTION_PICK);
                type = (requestCode == CODE_GALLERY_PHOTO || requestCode == CODE_GALLERY_PHOTO_WITH_CROP) ? "image/*" : "image/* video/mp4";
                intent.setType(type);
                break;
            default:
                // CODE_UNKNOWN, CODE_CROPPED or any other value ends here.
                throw new UnsupportedOperationException();
        }
        return intent;
    }

    public void onSavedInstanceState(Bundle outState) {
        // The host may be recreated while the camera or picker is open; the restored mOutputUri is
        // what onActivityResult reads afterwards.
        if (mOutputUri != null) outState.putParcelable("cameraman_output", mOutputUri);
    }

    public void onRestoreInstanceState(Bundle saveState) {
        // The key must match the one written in onSavedInstanceState; a null bundle or a missing
        // key leaves the current value.
        if (saveState != null && saveState.containsKey("cameraman_output")) {
            mOutputUri = saveState.getParcelable("cameraman_output");
        }
    }

    /**
     * Cancelled or failed results are ignored, so a cancelled crop reports nothing to the owner.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Just check the resultCode
        if (resultCode != Activity.RESULT_OK) return;

        // Check request types to return whether crop was done or not
        if (requestCode == CODE_CROPPED) {
            String scheme = mOutputUri.getScheme();
            // After a crop, mOutputUri is either the file Uri set by pickMedia, whose path is read
            // directly, or the content Uri set for a camera crop, resolved through CameramanUtils.
            String path = scheme.equalsIgnoreCase(ContentResolver.SCHEME_FILE)
                    ? mOutputUri.getPath()
                    : CameramanUtils.getFilePathFromApplicationUri(mContext, mOutputUri);

            // Crops are reported with type 1, the value paired with photos throughout this class,
            // as in generateFileName.
            onMediaSelected(new Media(mOutputUri, path, 1));
        } else if (requestCode == CODE_TAKE_PHOTO) {
            String scheme = mOutputUri.getScheme();
            // The camera wrote into mOutputUri, so the path comes from that Uri, not from data.
            final String path = scheme.startsWith(ContentResolver.SCHEME_FILE)
                    ? mOutputUri.getPath()
                    : CameramanUtils.getFilePathFromApplicationUri(mContext, mOutputUri);

            onMediaSelected(new Media(mOutputUri, path, 1));
        } else if (requestCode == CODE_TAKE_VIDEO) {
            String scheme = mOutputUri.getScheme();
            final String path = scheme.startsWith(ContentResolver.SCHEME_FILE)
                    ? mOutputUri.getPath()
                    : CameramanUtils.getFilePathFromApplicationUri(mContext, mOutputUri);

            // Video capture is reported with type 2.
            onMediaSelected(new Media(mOutputUri, path, 2));
        } else if (requestCode == CODE_GALLERY_PHOTO_VIDEO_WITH_CROP
                && CameramanUtils.getTypeOfUri(mContext, data.getData()) == 2) {
            // Tested before the crop branch, so a picked item whose CameramanUtils type is 2 skips
            // cropping, and only the others fall through to be cropped.
            String path = CameramanUtils.getFilePathFromUri(mContext, data.getData());
            onMediaSelected(new Media(data.getData(), path, 2));
        } else if (
                requestCode == CODE_GALLERY_PHOTO_WITH_CROP
                        || requestCode == CODE_GALLERY_PHOTO_VIDEO_WITH_CROP)
        {
            Uri pickedMedia = data.getData();
            // The crop writes to the file Uri set by pickMedia, and its result comes back as
            // CODE_CROPPED.
            wrapper.crop(pickedMedia, mOutputUri.buildUpon().build(), CODE_CROPPED);
        } else if (requestCode == CODE_TAKE_PHOTO_WITH_CROP){
            // fromUri must be taken before mOutputUri is replaced: the photo stays where the
            // camera wrote it, and the crop writes to a new file such as image1234.jpg.
            Uri fromUri = mOutputUri.buildUpon().build();
            File outputFile = new File(getMediaFolder(), generateFileName(1));
            String authorities = mContext.getPackageName() + "." + Cameraman.FILE_PROVIDER;
            Uri toUri = FileProvider.getUriForFile(mContext.getApplicationContext(), authorities, outputFile);
            // Saving the new Uri lets the CODE_CROPPED branch find the cropped file.
            mOutputUri = toUri;
            wrapper.crop(fromUri, toUri, CODE_CROPPED);
        } else if (requestCode == CODE_GALLERY_PHOTO) {
            Uri pickedMedia = data.getData();
            // Gallery results carry the picked Uri in data, not in mOutputUri.
            String path = CameramanUtils.getFilePathFromUri(mContext, pickedMedia);
            onMediaSelected(new Media(pickedMedia, path, 1));
        } else if (requestCode == CODE_GALLERY_PHOTO_VIDEO) {
            Uri pickedMedia = data.getData();
            String path = CameramanUtils.getFilePathFromUri(mContext, pickedMedia);
            // The type is looked up from the Uri because this picker may return either a photo or
            // a video.
            onMediaSelected(new Media(data.getData(), path, CameramanUtils.getTypeOfUri(mContext, data.getData())));
        }
    }
}
