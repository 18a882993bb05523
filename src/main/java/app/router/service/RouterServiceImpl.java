/*
 * Empty ModuleMarker implementation registered with drouter, with the annotation's cache option
 * set to 2.
 */
package app.router.service;

import app.binding.feature.core.config.marker.ModuleMarker;

import com.didi.drouter.annotation.Service;

@Service(function = ModuleMarker.class, cache = 2)
public final class RouterServiceImpl implements ModuleMarker {
}
