package com.lansato.daicangCityUser.app;

import androidx.core.content.FileProvider;

/**
 * The app's FileProvider (authority packageName + ".customFileProvider"), through which
 * MainsActivity hands a downloaded update APK to the installer. It adds nothing to FileProvider;
 * its own class lets it be declared without clashing with library providers.
 */
public class CustomFileProvider extends FileProvider {
}
