/*
 * Declares a single method, resolveResource, which maps one int to another.
 */
package com.MitaZa.Common.service;

public interface ServiceListener {
	int resolveResource(int i);
}
