package nl.zenrivex.inliteapp.utils.rx

/**
 * Do not subclass this directly. Instead use [SingleUseCase], [CompletableUseCase] or [ObservableUseCase]
 */
interface UseCase<RV : UseCase.RequestValues, T> {

    fun get(requestValues: RV): T

    /**
     * Marker interface; each use case implements it to carry its inputs.
     */
    interface RequestValues
}
