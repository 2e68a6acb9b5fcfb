package upload

import app.sync.HealthRepository

/**
 * The client ImportFileUploader puts an import file through: its [service] sends the file to the
 * upload address the import session gave (HealthRepository.uploadFile).
 */
class ImportUploadClient(val service: HealthRepository)
