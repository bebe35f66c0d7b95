/*
 * Part of the stand-in SIP servlet container (see SipContainer): turns a plain object into an
 * implementation of a javax.servlet.sip interface. A call goes to the object's public method of the
 * same name and parameter types; a member the stand-in does not implement fails loudly.
 */
package com.quanenix.dialogic.stubs.container;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

final class Forwarder implements InvocationHandler {

	private final Object target;

	private Forwarder(Object target) {
		this.target = target;
	}

	static <T> T wrap(Object target, Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new Forwarder(target)));
	}

	/** The object behind an interface object made by wrap. */
	static <T> T unwrap(Object proxy, Class<T> implType) {
		return implType.cast(((Forwarder) Proxy.getInvocationHandler(proxy)).target);
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		// equals is identity, unlike JSR 289's SipURI, which compares by RFC 3261 URI rules.
		if (method.getName().equals("equals") && args != null && args.length == 1) {
			return proxy == args[0];
		}
		Method impl;
		try {
			impl = target.getClass().getMethod(method.getName(), method.getParameterTypes());
		} catch (NoSuchMethodException e) {
			throw new UnsupportedOperationException("The stand-in container does not implement "
					+ method.getDeclaringClass().getSimpleName() + "." + method.getName());
		}
		try {
			impl.setAccessible(true);
			return impl.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
