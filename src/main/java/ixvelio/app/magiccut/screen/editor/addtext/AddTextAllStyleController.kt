package ixvelio.app.magiccut.screen.editor.addtext

/** The grid of all styles of the add-text dialog: the style row's cells, with no "see all". */
class AddTextAllStyleController : AddTextController()
