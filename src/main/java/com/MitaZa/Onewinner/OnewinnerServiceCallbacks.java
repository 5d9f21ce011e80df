/*
 * Lets the service's listener resolve resource ids by delegating to the service's resource
 * resolver.
 */
package com.MitaZa.Onewinner;

import com.MitaZa.Common.service.ServiceListener;

final class OnewinnerServiceCallbacks implements ServiceListener {
	final OnewinnerService service;

	OnewinnerServiceCallbacks(OnewinnerService service) {
		this.service = service;
	}

	public final int resolveResource(int i) {
		return service.getResourceResolver().resolve(i);
	}

}
