/*
 * Consumer bound to a target object and a kind code; each accepted element is cast and applied to
 * the target in the way the kind selects.
 */
package cn.hutool.core.map;

import cn.hutool.core.annotation.scanner.ElementAnnotationScanner;
import cn.hutool.core.net.url.UrlBuilder;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.apache.commons.text.StrBuilder;
import org.apache.commons.text.translate.CharSequenceTranslator;

public final class SwitchingConsumer implements Consumer {
	public final Object target;
	public final int kind;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void accept(final Object t) {
		// The target's runtime type must match the kind, or the cast throws ClassCastException.
		switch (kind) {
			case 0:
				MapUtil.e((LinkedHashMap) target, (Map.Entry) t);
				break;
			case 1:
				ElementAnnotationScanner.i((BiConsumer) target, (Annotation) t);
				break;
			case 2:
				((StrBuilder) target).append(t);
				break;
			case 3:
				((ArrayList) target).add((CharSequenceTranslator) t);
				break;
			// Any kind outside 0 to 3, negative ones included, appends the element as a URL path
			// segment.
			default:
				((UrlBuilder) target).addPathSegment((String) t);
				break;
		}
	}

	public SwitchingConsumer(final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}
}
