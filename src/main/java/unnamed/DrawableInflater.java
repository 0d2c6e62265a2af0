/*
 * Inflates a Drawable from XML in the form chosen at construction: kind 0 a state drawable built
 * by StateDrawableFactory, 1 an AnimatedDrawable, 2 a Drawable subclass named by the element's
 * class attribute, any other a PathVectorDrawable. Each branch catches every Exception and returns
 * null, so null is the only failure signal the caller receives.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.lang.reflect.Constructor;

public final class DrawableInflater implements InflateDelegate
{
	/**
	 * Fixed per instance, so one inflater always produces the same drawable type.
	 */
	public final int kind;

	public final Drawable inflate(Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) {
		Drawable result;
		switch(kind)
		{
		case 0:
			try
			{
				result = StateDrawableFactory.createFromXml(context, theme, context.getResources(), attrs, parser);
				return result;
			}
			catch (Exception ex)
			{
			}
			return null;

		case 1:
			try
			{
				Resources resources = context.getResources();
				AnimatedDrawable animatedDrawable = new AnimatedDrawable(context);
				animatedDrawable.inflate(resources, parser, attrs, theme);
				return animatedDrawable;
			}
			catch (Exception ex)
			{}
			return null;

		case 2:
			// Without a class attribute nothing is loaded and null is returned.
			String classAttribute = attrs.getClassAttribute();
			if (classAttribute != null) {
				try {
					ClassLoader classLoader = DrawableInflater.class.getClassLoader();
					// asSubclass throws ClassCastException for a class that is not a Drawable; the
					// catch below turns that into null.
					Class<? extends Drawable> clazz = classLoader.loadClass(classAttribute).asSubclass(Drawable.class);
					// Only a no-argument constructor is used; a class lacking one, or one that
					// cannot be instantiated, also ends in null.
					Constructor<? extends Drawable> constructor = clazz.getDeclaredConstructor();
					Drawable drawable = constructor.newInstance();
					DrawableInflateUtil.inflate(drawable, context.getResources(), parser, attrs, theme);
					return drawable;
				} catch (Exception ex) {}
			}
			return null;

		default:
			try
			{
				Resources resources = context.getResources();
				PathVectorDrawable vectorDrawable = new PathVectorDrawable();
				vectorDrawable.inflate(resources, parser, attrs, theme);
				return vectorDrawable;
			}
			catch (Exception ex)
			{}
			return null;
		}
	}

	public DrawableInflater(int kind)
	{
		super();
		this.kind = kind;
	}
}
