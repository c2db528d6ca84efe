// TEMPORARY, for this branch only: stands for ixvelio.app.magiccut.data.SaveImageResult, which
// another helper writes. Delete this file at merge.
package ixvelio.app.magiccut.data

class SaveImageResult
