// Stand-in for com.theartofdev.edmodo.cropper.CropImageOptions under its obfuscated name e_2
// (Android-Image-Cropper): the same options, the class the crop launchers in ClickDispatcher make.
package com.theartofdev.edmodo.cropper;

public class e_2 extends CropImageOptions {
}
