package app.download.listener;

/** The attribution service that a module registers in its service map (com.galritix.extension.ComponentRegistry). */
public interface ResultListener {
}
