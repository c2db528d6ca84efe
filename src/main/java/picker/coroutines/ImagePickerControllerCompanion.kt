package picker.coroutines

/** ImagePickerController's companion; it holds nothing. */
class ImagePickerControllerCompanion
