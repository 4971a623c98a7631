/*
 * BinaryOperator whose fixed kind code picks how two operands combine: kind 0 goes to MapUtil.g,
 * and any other kind goes to Streams.ArrayCollector.a on two lists.
 */
package cn.hutool.core.map;

import java.util.List;
import java.util.function.BinaryOperator;

import org.apache.commons.lang3.stream.Streams;

public final class SwitchingBinaryOperator implements BinaryOperator {
	public final int kind;

	public SwitchingBinaryOperator(final int kind) {
		this.kind = kind;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Object apply(final Object t, final Object u) {
		Object obj;
		switch (kind) {
			case 0:
				obj = MapUtil.g(t, u);
				break;
			default:
				obj = Streams.ArrayCollector.a((List) t, (List) u);
				break;
		}
		return obj;
	}
}
