/*
 * Builds ready-to-use GPUImage filters, one per GPUImageFilterUtil$FilterType constant, and
 * assembles lists of them for the index ranges the enum reports for its two categories. The list
 * builders walk an inclusive index range over FilterType.values() and pass each constant to
 * createFilterForType, which switches to a private factory for that constant. Every factory
 * creates the filter class reflectively through its no-argument constructor, then attaches
 * textures decoded from drawable resources and fixed parameter values. No state is kept between
 * calls, so each call yields fresh filter objects and freshly decoded bitmaps. A factory that
 * throws logs the stack trace and yields null instead.
 */
package com.brivazo.transformersdk.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.brivazo.transformersdk.R;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.BigEyeFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.CircleBackgroundVirtualFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.CleamFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.HandBigEyeFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.HandThinFaceFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.In1977Filter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InAmaroFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InBrannanFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InEarlybirdFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InFourInputFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InInkwellFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InSierraFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InSixInputFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InThreeInputFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InToasterFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InXproIIFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.LineBackgroundVirtualFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.MeiBaiColorFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.MeiFuRedColorFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.MeishiFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.MildFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.NoneFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.PinkMeiyanFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.PoxDetectAndRemoveFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.RedMeiyanFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.SoftLightMeiyanFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.ThinFaceFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.WhiteMeiyanFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.YourFaceFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.ZoeFilter;

public class GPUImageFilterUtil {

	/** 普通滤镜数目 **/
	public static final int NORMAL_FILTER_COUNT = 13;

	/**
	 * Public entry point for the pass-through choice. It delegates to the private overload with
	 * NoneFilter, so it returns null if NoneFilter cannot be instantiated.
	 */
	public static GPUImageFilter createNoneFilter(Context context) {
		return createNoneFilter(context, NoneFilter.class);
	}

	/**
	 * Builds one filter per index from getMeifuFilterRange, with both ends inclusive, in enum
	 * order. A range of 3 to 5 yields three filters, for values()[3], values()[4] and values()[5].
	 * Unlike the normal list, index -1 has no special case here, so any negative or too-large
	 * bound throws ArrayIndexOutOfBoundsException. A failing factory leaves a null element rather
	 * than shortening the list.
	 */
	public static List<GPUImageFilter> getMeifuGPUImageFilterList(Context context) {
		List<GPUImageFilter> gpuImageFilters = new ArrayList<GPUImageFilter>();
		GPUImageFilterUtil$FilterCategoryRange filterCategoryRange = GPUImageFilterUtil$FilterType
				.getMeifuFilterRange();
		// If mBeginIndex exceeds mEndIndex, the loop body never runs and the empty list is
		// returned.
		for (int i = filterCategoryRange.mBeginIndex; i <= filterCategoryRange.mEndIndex; i++) {
			// values() returns a new array copy on every call, so one copy is made per element.
			// The enum's declaration order decides which constant each index selects, so
			// reordering the constants changes the list contents.
			gpuImageFilters
					.add(createFilterForType(context, GPUImageFilterUtil$FilterType.values()[i]));
		}
		return gpuImageFilters;
	}

	/**
	 * Uses the same inclusive walk as the Meifu list, over getNormalFilterRange, but reserves
	 * index -1 for a leading pass-through filter. For a range of -1 to 2 the result has four
	 * entries: the NoneFilter from createNoneFilter, then the filters for values()[0], values()[1]
	 * and values()[2].
	 */
	public static List<GPUImageFilter> getNormalGPUImageFilterList(Context context) {
		List<GPUImageFilter> gpuImageFilters = new ArrayList<GPUImageFilter>();
		GPUImageFilterUtil$FilterCategoryRange filterCategoryRange = GPUImageFilterUtil$FilterType
				.getNormalFilterRange();
		for (int i = filterCategoryRange.mBeginIndex; i <= filterCategoryRange.mEndIndex; i++) {
			// Only -1 is mapped here. Any other negative index reaches values()[i] and throws
			// ArrayIndexOutOfBoundsException.
			if (i == -1) {
				gpuImageFilters.add(createNoneFilter(context));
			} else {
				gpuImageFilters.add(createFilterForType(context, GPUImageFilterUtil$FilterType.values()[i]));
			}
		}
		return gpuImageFilters;
	}

	/**
	 * Maps each handled constant to its factory and the concrete filter class that factory
	 * instantiates. A null type makes the switch throw NullPointerException. Any constant without
	 * a case reaches the default and throws IllegalStateException, so a new FilterType constant
	 * needs a case here before the list builders can include it. A handled constant can still
	 * produce null when its factory fails.
	 */
	public static GPUImageFilter createFilterForType(Context context, GPUImageFilterUtil$FilterType gpuImageFilterType) {

		switch (gpuImageFilterType) {
			case BLEND_XPROII:
				return createXproIIlendFilter(context, InXproIIFilter.class);
			case BLEND_INKWELL:
				return createInkwellBlendFilter(context, InInkwellFilter.class);
			case BLEND_BRANNAN:
				return createBrannanBlendFilter(context, InBrannanFilter.class);
			case BLEND_TOASTER:
				return createToasterBlendFilter(context, InToasterFilter.class);
			case BLEND_EARLYBIRD:
				return createEarlybirdBlendFilter(context, InEarlybirdFilter.class);
			case BLEND_1977:
				return create1977BlendFilter(context, In1977Filter.class);
			case BLEND_SIERRA:
				return createSierraBlendFilter(context, InSierraFilter.class);
			case BLEND_AMARO:
				return createAmaroBlendFilter(context, InAmaroFilter.class);
			case BLEND_YOURFACE:
				return createYourFaceAssembleFilter(context, YourFaceFilter.class);
			case BLEND_MEISHI:
				return createCoffeeAssembleFilter(context, MeishiFilter.class);
			case BLEND_VIRTUAL_CIRCLE:
				return createCircleVirtualFilter(context, CircleBackgroundVirtualFilter.class);
			// The horizontal and vertical variants share LineBackgroundVirtualFilter and differ
			// only in the third setParams argument, which their factories set.
			case BLEND_VIRTUAL_HORIZONTAL:
				return createHorizontalVirtualFilter(context, LineBackgroundVirtualFilter.class);
			case BLEND_VIRTUAL_VERTICAL:
				return createVerticalVirtualFilter(context, LineBackgroundVirtualFilter.class);
			// BLEND_NONE goes to the same factory as the public createNoneFilter, so both produce
			// a bare NoneFilter.
			case BLEND_NONE:
				return createNoneFilter(context, NoneFilter.class);
			case BLEND_MEIYAN_WHITE:
				return createMeiYanWhiteFilter(context, WhiteMeiyanFilter.class);
			case BLEND_MEIYAN_PINK:
				return createMeiYanPinkFilter(context, PinkMeiyanFilter.class);
			case BLEND_MEIYAN_RED:
				return createMeiYanRedFilter(context, RedMeiyanFilter.class);
			case BLEND_MEIYAN_SOFTLIGHT:
				return createMeiYanSoftLightFilter(context, SoftLightMeiyanFilter.class);
			case BLEND_BIG_EYE:
				return createBigEyeFilter(context,BigEyeFilter.class);
			case BLEND_THIN_FACE:
				return createThinFaceFilter(context,ThinFaceFilter.class);
			case BLEND_REMOVE_POX:
				return createPoxDetectionAndRemoveFilter(context,PoxDetectAndRemoveFilter.class);
			case BLEND_MILD:
				return createMildFilter(context,MildFilter.class);
			case BLEND_CLEAM:
				return createCleamFilter(context,CleamFilter.class);
			case BLEND_ZOE:
				return createZoeFilter(context,ZoeFilter.class);
			case BLEND_HAND_BIG_EYE:
				return createHandBigEye(context,HandBigEyeFilter.class);
			case BLEND_HAND_THIN_FACE:
				return createHandThinFace(context,HandThinFaceFilter.class);
			// BLEND_MEIBAI_COLOR gets no texture, while BLEND_MEIRED_COLOR gets red_color, the
			// same drawable the Meiyan red filter uses.
			case BLEND_MEIBAI_COLOR:
				return createMeiBaiColor(context,MeiBaiColorFilter.class);
			case BLEND_MEIRED_COLOR:
				return createMeiRedColor(context,MeiFuRedColorFilter.class);
			default:
				throw new IllegalStateException("No filter of that type!");
		}
	}

	/**
	 * Instantiates the red color filter and gives it the red_color drawable through setBitmap. Any
	 * exception from instantiation or decoding is logged, and null is returned.
	 */
	private static GPUImageFilter createMeiRedColor(Context context, Class<? extends MeiFuRedColorFilter> filterClass) {
		MeiFuRedColorFilter meiFuRedColorFilter = null;
		try {
			meiFuRedColorFilter = filterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Disables density scaling so the texture keeps the pixel dimensions stored in the
			// drawable on every screen density. The same setting recurs in every factory here that
			// decodes a resource.
			options.inScaled = false;
			meiFuRedColorFilter.setBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.red_color, options));
		} catch (Exception e) {
			e.printStackTrace();
			meiFuRedColorFilter = null;
		}
		return meiFuRedColorFilter;
	}

	/**
	 * Only instantiates the class. Context is not read, and no texture or parameter is set, so the
	 * filter runs with whatever its constructor leaves.
	 */
	private static GPUImageFilter createMeiBaiColor(Context context, Class<? extends MeiBaiColorFilter> filterClass) {
		MeiBaiColorFilter meiBaiColorFilter = null;
		try {
			meiBaiColorFilter = filterClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			meiBaiColorFilter = null;
		}
		return meiBaiColorFilter;
	}

	/**
	 * Sets every setParam argument of the hand thin-face filter to zero: two scalars, two
	 * two-element float arrays and a final scalar. Fresh arrays are allocated per call, so filters
	 * from this factory never share them.
	 */
	private static GPUImageFilter createHandThinFace(Context context, Class<? extends HandThinFaceFilter> filterClass) {
		HandThinFaceFilter handThinFaceFilter = null;
		try {
			handThinFaceFilter = filterClass.newInstance();
			handThinFaceFilter.setParam(0,0,new float[]{0,0},new float[]{0,0},0);
		} catch (Exception e) {
			e.printStackTrace();
			handThinFaceFilter = null;
		}
		return handThinFaceFilter;
	}

	/**
	 * Follows the hand thin-face pattern with a shorter setParam: two zero scalars and one zero
	 * coordinate pair in a freshly allocated array.
	 */
	private static GPUImageFilter createHandBigEye(Context context, Class<? extends HandBigEyeFilter> filterClass) {
		HandBigEyeFilter handBigEyeFilter = null;
		try {
			handBigEyeFilter = filterClass.newInstance();
			handBigEyeFilter.setParam(0,0,new float[]{0,0});
		} catch (Exception e) {
			e.printStackTrace();
			handBigEyeFilter = null;
		}
		return handBigEyeFilter;
	}

	/**
	 * Decodes the zoe drawable as the filter's texture, then sets six fixed floats. setBitmap runs
	 * before setParam, and a failure in either step discards the partly configured filter and
	 * returns null.
	 */
	private static GPUImageFilter createZoeFilter(Context context, Class<? extends ZoeFilter> filterClass) {
		ZoeFilter zoeFilter = null;
		try {
			zoeFilter = filterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			zoeFilter.setBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.zoe, options));
			zoeFilter.setParam(0,0,-0.3f,-0.2f,0.2f,0.5f);
		} catch (Exception e) {
			e.printStackTrace();
			zoeFilter = null;
		}
		return zoeFilter;
	}

	/**
	 * Follows the Zoe sequence with the cleam drawable and its own six values. These differ from
	 * Zoe's in the third to fifth positions, and the sixth, 0.5, is shared with Zoe and Mild.
	 */
	private static GPUImageFilter createCleamFilter(Context context, Class<? extends CleamFilter> filterClass) {
		CleamFilter cleamFilter = null;
		try {
			cleamFilter = filterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			cleamFilter.setBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.cleam, options));
			cleamFilter.setParam(0,0,0.1f,0,0.1f,0.5f);
		} catch (Exception e) {
			e.printStackTrace();
			cleamFilter = null;
		}
		return cleamFilter;
	}

	/**
	 * Takes its texture from the rookiecam_mild drawable. Unlike Zoe and Cleam, the first two
	 * setParam values here are nonzero.
	 */
	private static GPUImageFilter createMildFilter(Context context, Class<? extends MildFilter> filterClass) {
		MildFilter mildFilter = null;
		try {
			mildFilter = filterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			mildFilter.setBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.rookiecam_mild, options));
			mildFilter.setParam(-0.6f,0.15f,0.22f,-0.26f,0.15f,0.5f);
		} catch (Exception e) {
			e.printStackTrace();
			mildFilter = null;
		}
		return mildFilter;
	}

	/**
	 * Instantiates bare, with no texture or parameters, and ignores context.
	 */
	private static GPUImageFilter createPoxDetectionAndRemoveFilter(Context context, Class<? extends PoxDetectAndRemoveFilter> filterClass) {
		PoxDetectAndRemoveFilter noneFilter = null;
		try {
			noneFilter = filterClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			noneFilter = null;
		}
		return noneFilter;
	}

	/**
	 * Like the pox factory, only instantiates. This thin-face filter gets no parameters here,
	 * whereas the hand variant receives zeros through setParam.
	 */
	private static GPUImageFilter createThinFaceFilter(Context context, Class<? extends ThinFaceFilter> filterClass) {
		ThinFaceFilter noneFilter = null;
		try {
			noneFilter = filterClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			noneFilter = null;
		}
		return noneFilter;
	}

	/**
	 * Gives the big-eye filter 1.0 and 0.05 as its first two setParam values and two zero
	 * coordinate pairs, each in a freshly allocated array.
	 */
	private static GPUImageFilter createBigEyeFilter(Context context, Class<? extends BigEyeFilter> filterClass) {
		BigEyeFilter noneFilter = null;
		try {
			noneFilter = filterClass.newInstance();
			noneFilter.setParam(1.0f,0.05f,new float[]{0,0},new float[]{0,0});
		} catch (Exception e) {
			e.printStackTrace();
			noneFilter = null;
		}
		return noneFilter;
	}

	/**
	 * Configures a line background filter with setDisplayWhiteMask(1), blur size 0.5, then
	 * setParams with 0.2, 0.1, 1.5707963 (π/2) and a point at (0, 0). The third value is the only
	 * difference from the horizontal factory, which passes 0.
	 */
	private static GPUImageFilter createVerticalVirtualFilter(
			Context context, Class<? extends LineBackgroundVirtualFilter> blendFilterClass) {
		LineBackgroundVirtualFilter blendFilter = null;
		try {
			blendFilter = blendFilterClass.newInstance();
			blendFilter.setDisplayWhiteMask(1);
			blendFilter.setBlurSize(0.5f);
			blendFilter.setParams(0.2f, 0.1f, 1.5707963f, new PointF(0f,0f));
		} catch (Exception e) {
			e.printStackTrace();
			blendFilter = null;
		}
		return blendFilter;
	}

	/**
	 * Matches the vertical factory except that the third setParams argument is 0 instead of π/2.
	 * Each call creates its own PointF(0, 0).
	 */
	private static GPUImageFilter createHorizontalVirtualFilter(
			Context context, Class<? extends LineBackgroundVirtualFilter> blendFilterClass) {
		LineBackgroundVirtualFilter blendFilter = null;
		try {
			blendFilter = blendFilterClass.newInstance();
			blendFilter.setDisplayWhiteMask(1);
			blendFilter.setBlurSize(0.5f);
			blendFilter.setParams(0.2f, 0.1f, 0f, new PointF(0f,0f));
		} catch (Exception e) {
			e.printStackTrace();
			blendFilter = null;
		}
		return blendFilter;
	}

	/**
	 * Circle variant of the same setup, with the same white mask flag and blur size. Its setParams
	 * takes the point second, between 0.2 and 0.1, so the argument order differs from the line
	 * filter's.
	 */
	private static GPUImageFilter createCircleVirtualFilter(
			Context context, Class<? extends CircleBackgroundVirtualFilter> blendFilterClass) {
		CircleBackgroundVirtualFilter blendFilter = null;
		try {
			blendFilter = blendFilterClass.newInstance();
			blendFilter.setDisplayWhiteMask(1);
			blendFilter.setBlurSize(0.5f);
			blendFilter.setParams(0.2f, new PointF(0f,0f), 0.1f);
		} catch (Exception e) {
			e.printStackTrace();
			blendFilter = null;
		}
		return blendFilter;
	}

	/**
	 * Serves BLEND_MEISHI. It decodes the cccc drawable as the texture, then sets seven fixed
	 * floats.
	 */
	private static GPUImageFilter createCoffeeAssembleFilter(
			Context context, Class<? extends MeishiFilter> blendFilterClass) {
		MeishiFilter blendFilter = null;
		try {
			blendFilter = blendFilterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			blendFilter.setBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.cccc, options));
			blendFilter.setParam(0,0.05f,0.15f,0.09f,0.08f,0.01f,0.5f);
		} catch (Exception e) {
			e.printStackTrace();
			blendFilter = null;
		}
		return blendFilter;
	}
	
	/**
	 * Serves BLEND_YOURFACE with the travel drawable and eight setParam floats. As in the other
	 * textured factories, the bitmap is attached before the parameters.
	 */
	private static GPUImageFilter createYourFaceAssembleFilter(
			Context context, Class<? extends YourFaceFilter> blendFilterClass) {
		YourFaceFilter blendFilter = null;
		try {
			blendFilter = blendFilterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			blendFilter.setBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.travel, options));
			blendFilter.setParam(0,-0.5f,0.05f,0.1f,0.33f,0.05f,-0.05f,0.5f);
		} catch (Exception e) {
			e.printStackTrace();
			blendFilter = null;
		}
		return blendFilter;
	}

	/**
	 * Passes three decoded bitmaps to the four-input filter in the order sierra_vignette,
	 * overlay_map, sierra_map. setBitmap takes them by position, so swapping the order changes
	 * which texture feeds which input. Each decode creates a separate bitmap, so the Amaro factory
	 * decodes overlay_map again rather than sharing it.
	 */
	private static GPUImageFilter createSierraBlendFilter(
			Context context, Class<? extends InFourInputFilter> blendFilterClass) {
		InFourInputFilter blendFilter = null;
		try {
			blendFilter = blendFilterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			// decodeResource writes its out fields into the shared Options but leaves inScaled as
			// set, so all three decodes stay unscaled.
			blendFilter.setBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.sierra_vignette, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.overlay_map, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.sierra_map, options));
		} catch (Exception e) {
			e.printStackTrace();
			blendFilter = null;
		}
		return blendFilter;
	}

	/**
	 * Passes five bitmaps to the six-input filter in the order toaster_metal, toaster_soft_light,
	 * toaster_curves, toaster_overlay_map_warm, toaster_color_shift. Argument position binds each
	 * texture to its input.
	 */
	private static GPUImageFilter createToasterBlendFilter(
			Context context, Class<? extends InSixInputFilter> blendFilterClass) {
		InSixInputFilter blendFilter = null;
		try {
			blendFilter = blendFilterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			blendFilter.setBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.toaster_metal, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.toaster_soft_light, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.toaster_curves, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.toaster_overlay_map_warm, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.toaster_color_shift, options));
		} catch (Exception e) {
			e.printStackTrace();
			blendFilter = null;
		}
		return blendFilter;
	}

	/**
	 * Follows the Toaster five-bitmap pattern with the Brannan drawables, in the order
	 * brannan_process, sdk_brannan_blowout, brannan_contrast, brannan_luma, brannan_screen.
	 */
	private static GPUImageFilter createBrannanBlendFilter(
			Context context, Class<? extends InSixInputFilter> blendFilterClass) {
		InSixInputFilter blendFilter = null;
		try {
			blendFilter = blendFilterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			blendFilter.setBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.brannan_process, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.sdk_brannan_blowout, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.brannan_contrast, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.brannan_luma, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.brannan_screen, options));
		} catch (Exception e) {
			e.printStackTrace();
			blendFilter = null;
		}
		return blendFilter;
	}

	/**
	 * Follows the same five-bitmap pattern with the Earlybird drawables. The third, vignette_map,
	 * is the same drawable the XproII factory passes second.
	 */
	private static GPUImageFilter createEarlybirdBlendFilter(
			Context context, Class<? extends InSixInputFilter> blendFilterClass) {
		InSixInputFilter blendFilter = null;
		try {
			blendFilter = blendFilterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			blendFilter.setBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.earlybird_curves, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.earlybird_overlay_map, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.vignette_map, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.earlybird_blowout, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.earlybird_map, options));
		} catch (Exception e) {
			e.printStackTrace();
			blendFilter = null;
		}
		return blendFilter;
	}

	/**
	 * Passes two bitmaps to the three-input filter, xpro_map then vignette_map, in that positional
	 * order.
	 */
	private static GPUImageFilter createXproIIlendFilter(
			Context context, Class<? extends InThreeInputFilter> blendFilterClass) {
		InThreeInputFilter blendFilter = null;
		try {
			blendFilter = blendFilterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			blendFilter.setBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.xpro_map, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.vignette_map, options));
		} catch (Exception e) {
			e.printStackTrace();
			blendFilter = null;
		}
		return blendFilter;
	}

	/**
	 * Has the same shape as the Sierra factory: three bitmaps into a four-input filter, with
	 * sdk_blackboard_1024 first, overlay_map second and sdk_amaro_map third.
	 */
	private static GPUImageFilter createAmaroBlendFilter(
			Context context, Class<? extends InFourInputFilter> blendFilterClass) {
		InFourInputFilter blendFilter = null;
		try {
			blendFilter = blendFilterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			blendFilter.setBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.sdk_blackboard_1024, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.overlay_map, options),BitmapFactory.decodeResource(
					context.getResources(), R.drawable.sdk_amaro_map, options));
		} catch (Exception e) {
			e.printStackTrace();
			blendFilter = null;
		}
		return blendFilter;
	}

	/**
	 * Attaches a single texture, inkwell_map, through setBitmap to the GPUImage library's
	 * two-input filter type.
	 */
	private static GPUImageFilter createInkwellBlendFilter(
			Context context, Class<? extends GPUImageTwoInputFilter> blendFilterClass) {
		GPUImageTwoInputFilter blendFilter = null;
		try {
			blendFilter = blendFilterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			blendFilter.setBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.inkwell_map, options));
		} catch (Exception e) {
			e.printStackTrace();
			blendFilter = null;
		}
		return blendFilter;
	}


	/**
	 * Matches the Inkwell factory but uses the in1977_map texture.
	 */
	private static GPUImageFilter create1977BlendFilter(
			Context context, Class<? extends GPUImageTwoInputFilter> blendFilterClass) {
		GPUImageTwoInputFilter blendFilter = null;
		try {
			blendFilter = blendFilterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			blendFilter.setBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.in1977_map, options));
		} catch (Exception e) {
			e.printStackTrace();
			blendFilter = null;
		}
		return blendFilter;
	}

	/**
	 * Has the same body as the private createNoneFilter: reflective instantiation, no
	 * configuration, and null on failure.
	 */
	private static GPUImageFilter createMeiYanOriginFilter(Context context,
			Class<? extends GPUImageFilter> gpuNoneFilterClass) {
		GPUImageFilter noneFilter = null;
		try {
			noneFilter = gpuNoneFilterClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			noneFilter = null;
		}
		return noneFilter;
	}
	
	/**
	 * Sets smooth size 0.5 on the white Meiyan filter. No texture is attached, unlike the pink and
	 * red variants.
	 */
	private static GPUImageFilter createMeiYanWhiteFilter(Context context,
			Class<? extends WhiteMeiyanFilter> whiteMeiyanFilterClass) {
		WhiteMeiyanFilter whiteMeiyanFilter = null;
		try {
			whiteMeiyanFilter = whiteMeiyanFilterClass.newInstance();
			whiteMeiyanFilter.setSmoothSize(0.5f);
		} catch (Exception e) {
			e.printStackTrace();
			whiteMeiyanFilter = null;
		}
		return whiteMeiyanFilter;
	}

	/**
	 * Applies the same smooth size as the white variant, 0.5, to the soft-light Meiyan filter.
	 */
	private static GPUImageFilter createMeiYanSoftLightFilter(Context context,
			Class<? extends SoftLightMeiyanFilter> softLightMeiyanFilterClass) {
		SoftLightMeiyanFilter softLightMeiyanFilter = null;
		try {
			softLightMeiyanFilter = softLightMeiyanFilterClass.newInstance();
			softLightMeiyanFilter.setSmoothSize(0.5f);
		} catch (Exception e) {
			e.printStackTrace();
			softLightMeiyanFilter = null;
		}
		return softLightMeiyanFilter;
	}

	/**
	 * Attaches pink_color through the filter-specific setPinkBitmap rather than a generic
	 * setBitmap.
	 */
	private static GPUImageFilter createMeiYanPinkFilter(Context context,
			Class<? extends PinkMeiyanFilter> pinkMeiyanFilterClass) {
		PinkMeiyanFilter pinkMeiyanFilter = null;
		try {
			pinkMeiyanFilter = pinkMeiyanFilterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			pinkMeiyanFilter.setPinkBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.pink_color, options));
		} catch (Exception e) {
			e.printStackTrace();
			pinkMeiyanFilter = null;
		}
		return pinkMeiyanFilter;
	}

	/**
	 * Attaches red_color through setRedBitmap. The MeiFu red color factory decodes the same
	 * drawable separately, so the two filters hold distinct bitmaps.
	 */
	private static GPUImageFilter createMeiYanRedFilter(Context context,
			Class<? extends RedMeiyanFilter> redMeiyanFilterClass) {
		RedMeiyanFilter redMeiyanFilter = null;
		try {
			redMeiyanFilter = redMeiyanFilterClass.newInstance();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			redMeiyanFilter.setRedBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.red_color, options));
		} catch (Exception e) {
			e.printStackTrace();
			redMeiyanFilter = null;
		}
		return redMeiyanFilter;
	}

	/**
	 * Serves both the public createNoneFilter and BLEND_NONE. newInstance needs an accessible
	 * no-argument constructor, and any failure is logged and turned into null.
	 */
	private static GPUImageFilter createNoneFilter(Context context,
			Class<? extends GPUImageFilter> gpuNoneFilterClass) {
		GPUImageFilter noneFilter = null;
		try {
			noneFilter = gpuNoneFilterClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			noneFilter = null;
		}
		return noneFilter;
	}

	/**
	 * Performs the same reflective, unconfigured instantiation as the none factory, for any
	 * GPUImageFilter subclass passed in.
	 */
	private static GPUImageFilter createOriginalFilter(Context context,
			Class<? extends GPUImageFilter> blendIF1977FilterClass) {
		GPUImageFilter blendIF1977Filter = null;
		try {
			blendIF1977Filter = blendIF1977FilterClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			blendIF1977Filter = null;
		}
		return blendIF1977Filter;
	}
}
