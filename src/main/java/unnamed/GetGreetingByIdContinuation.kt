/*
 * Stores the resume result and label for a suspended getGreetingById call.
 */
package unnamed

 // Continuation state of VoicemailLocalDatasourceImpl.getGreetingById.
 class GetGreetingByIdContinuation(val dataSource: VoicemailLocalDatasourceImpl, completion: ContinuationImpl2) : ContinuationImpl2(completion) {
     lateinit var result: Any
     var label = 0

     override fun invokeSuspend(result: Any): Any? {
         this.result = result
         // Sets the sign bit of label while keeping its lower bits.
         label = label or Int.MIN_VALUE
         return dataSource.getGreetingById(null, this)
   }
 }
