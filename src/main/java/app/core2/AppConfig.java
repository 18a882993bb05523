/*
 * Empty class; a non-null instance set as InstanceProvider.customFactory sends lookups to
 * ProviderFactory instead of bindings.
 */
package app.core2;

public class AppConfig {

}
