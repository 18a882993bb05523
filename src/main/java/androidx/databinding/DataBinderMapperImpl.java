package androidx.databinding;

// The app's root data-binding mapper, as the data-binding compiler makes it for the application module:
// DataBindingUtil asks it, and it asks each of the app's module mappers and the mappers they depend on.
// The module mappers are loaded by name, so that a module whose sources are not in the build is left out.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MODULE_MAPPERS = {
        // first: it binds the photo items (dsg, nfa) by their plain tags. app.databinding2.AppDataBinderMapper
        // names them too, but checks and looks up their tags by hidden strings of different keys, whose tokens differ.
        "app.main.ui.DataBinderMapperImpl",
        "ads.sdk.core.AdEngine",
        "app.binding.feature.AppDataBinderMapper",
        "app.binding.feature.mapper.LayoutDataBinderMapper",
        "app.binding.feature.service.SharpMagDataBinderMapper",
        "app.common.ui.DataBinderMapperImpl",
        "app.binding.mapper.BindingMapper",
        "app.core.binding.mapper.AppDataBinderMapper",
        "app.databinding.AppDataBinderMapper",
        "app.databinding.layouts.LayoutBinderMapper",
        "app.databinding.main.AppDataBinderMapper",
        "app.databinding.mapper.BindingMapper",
        "app.databinding7.AppDataBinderMapper",
        "app.feature.ui.databinding.AppDataBinderMapper",
        "app.init.AdHelper",
        "app.main.binding.AppBindingMapper",
        "app.main.core.binding.AppDataBinderMapper",
        "app.settings.ui.AppDataBinderMapper",
        "app.tabs.page.AppDataBinderMapper",
        "app.ui.databinding.AppDataBinderMapper",
        "app.ui.main.databinding.AppDataBinderMapper",
        "app.ui.panel.databinding.PanelBinderMapper",
    };

    DataBinderMapperImpl() {
        for (String name : MODULE_MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError e) {
                // the module is not in this build
            }
        }
    }
}
