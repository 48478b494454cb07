/*
 * Joins a shared garden in order: build onboarding from it, store the item locally as a
 * one-element device list, then switch to it.
 */
package nl.zenrivex.inliteapp.data.repository

import nl.zenrivex.inliteapp.domain.model.api.APIGarden

private class JoinWithoutAccountLambda(
    private val repository: SmartGardenRepository,
    private val garden: APIGarden,
    private val item: APIGarden
) {

    suspend operator fun invoke() {
        repository.createOnBoardingFromSharedGarden(garden)
        repository.saveApiGardenDevicesLocal(listOf(item))
        repository.switchGarden(garden.id)
    }
}
