// TEMPORARY, for this branch only: stands for src/main/java/app/image/RemoteConfig.kt and its
// TemplateCategory, which another helper brings into the build. Delete this file at merge.
package app.image

object RemoteConfig {
    val templates: List<TemplateCategory> = emptyList()
}

class TemplateCategory(val productId: String?)
