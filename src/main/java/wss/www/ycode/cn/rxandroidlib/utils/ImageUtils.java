/*
 * Loads images into ImageView widgets through Glide, with one static helper per use: avatars,
 * banners, guide pages and chat pictures. Each helper builds one Glide request from the given
 * context and source, adds a cross-fade and a drawable placeholder, caches with
 * DiskCacheStrategy.ALL, and starts the load with into(). The avatar helpers also apply
 * GlideRoundTransform and then set the view's scale type to FIT_XY. The helpers differ only in the
 * source type, crop mode, placeholder and whether that rounding and scale type are applied. No
 * state is kept between calls.
 */
package wss.www.ycode.cn.rxandroidlib.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import wss.www.ycode.cn.rxandroidlib.R;

/**
 * Only static methods, and no shared fields, so calls from different screens do not affect each
 * other.
 */
public class ImageUtils {

    /**
     * The source is a String such as a URL or path, with em_default_avatar shown while it loads.
     */
    public static void loadImageHeader(Context context, String imageName, ImageView imageView) {
        Glide.with(context).
                load(imageName).
                centerCrop().
                crossFade().
                transform(new GlideRoundTransform(context)).
                placeholder(R.drawable.em_default_avatar).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(imageView);
        // This runs right after into() has queued the request, so the view stretches whichever
        // drawable it shows, placeholder or result, to fill its bounds.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Same as the String avatar loader, except that the caller passes the placeholder resource id
     * in drawid.
     */
    public static void loadImageHeader(Context context, String imageName, ImageView imageView,int drawid) {
        Glide.with(context).
                load(imageName).
                centerCrop().
                crossFade().
                transform(new GlideRoundTransform(context)).
                placeholder(drawid).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Loads from raw image bytes held in memory rather than from a location.
     */
    public static void loadImageHeader(Context context, byte[] data, ImageView imageView) {
        Glide.with(context).
                load(data).
                centerCrop().
                crossFade().
                transform(new GlideRoundTransform(context)).
                placeholder(R.drawable.em_default_avatar).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
    /**
     * Loads from a Uri and uses the morennan placeholder instead of em_default_avatar.
     */
    public static void loadImageHeader(Context context, Uri data, ImageView imageView) {
        Glide.with(context).
                load(data).
                centerCrop().
                crossFade().
                transform(new GlideRoundTransform(context)).
                placeholder(R.drawable.morennan).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
    /**
     * Same crop, fade and cache as the avatar loader, but with no rounding transform and no change
     * to the scale type.
     */
    public static void loadImage(Context context, String imageName, ImageView imageView) {
        Glide.with(context).
                load(imageName).
                centerCrop().
                crossFade().
                placeholder(R.drawable.em_default_avatar).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(imageView);
    }
    /**
     * No centerCrop here, so the image keeps the view's own scale type; banner_de_new shows while
     * it loads.
     */
    public static void loadImageBanner(Context context, String imageName, ImageView imageView) {
        Glide.with(context).
                load(imageName).
                crossFade().
                placeholder(R.drawable.banner_de_new).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(imageView);
    }
    public static void loadImageGuide(Context context, String imageName, ImageView imageView) {
        Glide.with(context).
                load(imageName).
                centerCrop().
                crossFade().
                placeholder(R.drawable.banner_defaulter).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(imageView);
    }
    /**
     * fitCenter scales the whole picture to fit inside the view without cropping.
     */
    public static void loadChatImage(Context context, String imageName, ImageView imageView) {
        Glide.with(context).
                load(imageName).
                fitCenter().
                crossFade().
                placeholder(R.drawable.banner_defaulter).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(imageView);
    }
    /**
     * Avatar loader with the morennan placeholder.
     */
    public static void loadImageHeaderMan(Context context, String imageName, ImageView imageView) {
        Glide.with(context).
                load(imageName).
                centerCrop().
                crossFade().
                transform(new GlideRoundTransform(context)).
                placeholder(R.drawable.morennan).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
    /**
     * Avatar loader with the icon_default_wemon placeholder.
     */
    public static void loadImageHeaderWomen(Context context, String imageName, ImageView imageView) {
        Glide.with(context).
                load(imageName).
                centerCrop().
                crossFade().
                transform(new GlideRoundTransform(context)).
                placeholder(R.drawable.icon_default_wemon).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
    /**
     * Rounded avatar with the tab_player_unselect placeholder; unlike the other rounded loaders,
     * it leaves the scale type unchanged.
     */
    public static void loadHeader(Context context, String imageName, ImageView imageView) {
        Glide.with(context).
                load(imageName).
                centerCrop().
                crossFade().
                transform(new GlideRoundTransform(context)).
                placeholder(R.drawable.tab_player_unselect).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(imageView);
    }
    /**
     * Rounded avatar with the icon_head_default placeholder.
     */
    public static void loadImageHeaderLive(Context context, String imageName, ImageView imageView) {
        Glide.with(context).
                load(imageName).
                centerCrop().
                crossFade().
                transform(new GlideRoundTransform(context)).
                placeholder(R.drawable.icon_head_default).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
